// Stands in for the Mintegral SDK's reward-video ad listener held by the container (bundled SDK, no registry serves
// it).
package adview;

import com.smartdigimkt.model.Campaign;

public interface ContainerAdListener {
    void onAdShow();

    void onEndcardShow();

    void onVideoAdClicked(Campaign campaign);

    void onShowFail(String message);

    void onVideoComplete();
}
