// Stand-in for the Mintegral SDK's reward-video view (bundled SDK, no registry serves it): it only records that the dynamic view completed.
package rewardview;

public class RewardView {
    public boolean dynamicComplete;

    public void onDynamicComplete(int showMode, String unitId, String userId, String placementId, String extraData) {
        dynamicComplete = true;
    }
}
