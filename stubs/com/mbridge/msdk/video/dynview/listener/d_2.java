// Stand-in for the Mintegral SDK's dynamic end-card listener (obfuscated video.dynview.listener.d, bundled SDK, no registry serves it): the dynamic view finished, or a campaign was picked from it.
package com.mbridge.msdk.video.dynview.listener;

import com.mbridge.msdk.foundation.entity.CampaignEx;

public interface d_2 {
    void a();

    void a(CampaignEx campaign);
}
