// Stand-in for the Mintegral SDK's campaign download task (obfuscated videocommon.download.a, bundled SDK, no registry serves it): c() is the campaign it downloads for.
package com.mbridge.msdk.videocommon.download;

import com.mbridge.msdk.foundation.entity.CampaignEx;

public class a_2 {
    public CampaignEx campaign;

    public CampaignEx c() {
        return campaign;
    }
}
