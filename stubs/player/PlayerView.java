// Stands in for the Mintegral SDK's reward-video player view (bundled SDK, no registry serves it): no video.
package player;

public class PlayerView {
    public boolean rewardStatus;
    private H5EndCardView h5EndCardView;

    public void setRewardStatus(boolean rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public H5EndCardView getH5EndCardView() {
        return h5EndCardView;
    }

    public void setH5EndCardView(H5EndCardView view) {
        this.h5EndCardView = view;
    }
}
