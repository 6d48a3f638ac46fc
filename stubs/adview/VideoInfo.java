// Stands in for the Mintegral SDK's video info of the reward-video container (bundled SDK, no registry serves it).
package adview;

public class VideoInfo {
    public int duration;

    public int getDuration() {
        return duration;
    }
}
