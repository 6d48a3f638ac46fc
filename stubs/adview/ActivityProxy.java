// Stands in for the Mintegral SDK's activity proxy of the reward-video container (bundled SDK, no registry serves it).
// State 0 means the H5 side has not taken over, so timeouts are reported at once.
package adview;

public class ActivityProxy {
    public int state;

    public int getState() {
        return state;
    }
}
