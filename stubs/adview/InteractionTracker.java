// Stands in for the open-measurement interaction tracker the Mintegral SDK keeps on its video view (bundled SDK, no
// registry serves it): counts clicks instead of reporting them.
package adview;

public class InteractionTracker {
    public int clicks;

    public void recordClick() {
        clicks++;
    }
}
