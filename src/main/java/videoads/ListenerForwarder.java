/*
 * Relays callbacks from two listener interfaces to host.rewardListener, sometimes adding
 * host.adIds, and drops them when no listener is set. The map callback instead changes host
 * playback state. It copies the mute value, and for a position it moves to that campaign, bumps
 * showIndex, deducts the previous campaign's video length from remainingDuration and shows the
 * campaign.
 */
package videoads;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.video.bt.module.orglistener.h_2;

import java.util.List;
import java.util.Map;

import rewardvideo.RewardVideoHost;

public final class ListenerForwarder implements com.mbridge.msdk.video.dynview.listener.a_2, com.mbridge.msdk.video.bt.module.listener.a_2 {

    public final RewardVideoHost host;

    public ListenerForwarder(RewardVideoHost host) {
        this.host = host;
    }

    @Override
    public final void a() {
        // The listener is read once into a local so the null check and the call see the same
        // reference.
        h_2 listener = host.rewardListener;
        if (listener != null) {
            listener.a(host.adIds);
        }
    }

    @Override
    public final void b(String str, String str2) {
        h_2 listener = host.rewardListener;
        if (listener != null) {
            listener.b(str, str2);
        }
    }

    @Override
    public final void a(int i, String str, String str2) {
        h_2 listener = host.rewardListener;
        if (listener != null) {
            listener.a(i, str, str2);
        }
    }

    @Override
    public final void a(String str) {
        h_2 listener = host.rewardListener;
        if (listener != null) {
            listener.a(host.adIds, str);
        }
    }

    @Override
    public final void a(String str, String str2) {
        h_2 listener = host.rewardListener;
        if (listener != null) {
            listener.a(str, str2);
        }
    }

    @Override
    public final void a(Map map) {
        if (map == null) {
            return;
        }
        if (map.containsKey("mute")) {
            // The value must be an Integer or null, and any other type throws ClassCastException.
            host.muteState = (Integer) map.get("mute");
        }
        if (map.containsKey("position")) {
            // A null position value throws NullPointerException on unboxing.
            int intValue = ((Integer) map.get("position")).intValue();
            List list = host.campaigns;
            // Position 0 and an empty or null list are ignored, and the caller must also keep the
            // position below campaigns.size(), since get throws otherwise.
            if (list != null && list.size() > 0 && intValue >= 1) {
                host.currentCampaign = (CampaignEx) host.campaigns.get(intValue);
                host.showIndex++;
                // Example: position 2 shows campaigns[2] and subtracts the video length of
                // campaigns[1].
                int i = intValue - 1;
                if (host.campaigns.get(i) != null) {
                    host.remainingDuration -= ((CampaignEx) host.campaigns.get(i)).getVideoLength();
                }
                // showIndex is incremented first so computeCompleteTime receives the new index
                // together with the campaign's previous complete time.
                host.currentCampaign.setVideoCompleteTime(host.computeCompleteTime(host.currentCampaign.getVideoCompleteTime(), host.showIndex));
                host.currentCampaign.setShowIndex(host.showIndex);
                host.currentCampaign.setShowType(1);
                host.showCampaign(host.currentCampaign);
            }
        }
    }

    @Override
    public final void a(boolean z, int i) {
        h_2 listener = host.rewardListener;
        if (listener != null) {
            listener.a(z, i);
        }
    }

    @Override
    public final void a(boolean z, com.mbridge.msdk.videocommon.entity.c_2 rewardEntity) {
        h_2 listener = host.rewardListener;
        if (listener != null) {
            listener.a(host.adIds, z, rewardEntity);
        }
    }

    @Override
    public final void a(boolean z, String str, String str2) {
        h_2 listener = host.rewardListener;
        if (listener != null) {
            listener.a(z, str, str2);
        }
    }
}
