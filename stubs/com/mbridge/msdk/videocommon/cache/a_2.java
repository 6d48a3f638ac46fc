// Stand-in for the Mintegral SDK's campaign cache (obfuscated videocommon.cache.a, bundled SDK, no registry serves it): no campaigns are cached here, so a(requestKey, campaign), which drops one, does nothing.
package com.mbridge.msdk.videocommon.cache;

import com.mbridge.msdk.foundation.entity.CampaignEx;

public final class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }

    public void a(String requestKey, CampaignEx campaign) {
    }
}
