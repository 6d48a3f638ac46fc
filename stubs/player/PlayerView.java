// Stands in for the Mintegral SDK's reward-video player view (bundled SDK, no registry serves it): no video.
package player;

public class PlayerView {
    public boolean rewardStatus;
    public boolean silent;
    public int currentPosition;
    private H5EndCardView h5EndCardView;

    public void setRewardStatus(boolean rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public H5EndCardView getH5EndCardView() {
        return h5EndCardView;
    }

    public boolean isSilent() {
        return silent;
    }

    // The player state handed to the H5 page with a click.
    public org.json.JSONObject buildH5JsonObject(int type) {
        org.json.JSONObject obj = new org.json.JSONObject();
        try {
            obj.put("type", type);
            obj.put("position", currentPosition);
        } catch (org.json.JSONException ignored) {
        }
        return obj;
    }
}
