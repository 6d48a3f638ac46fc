// Stands in for the Mintegral SDK's video panel of the reward-video container (bundled SDK, no registry serves it).
package player;

public class VideoPanel {
    public int visibility;

    public void setVisible(int visibility) {
        this.visibility = visibility;
    }
}
