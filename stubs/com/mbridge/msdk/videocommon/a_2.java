// Stand-in for the Mintegral SDK's template cache (obfuscated videocommon.a, bundled SDK, no registry serves it): no templates are cached here, so e(key) and b(adType, campaign), which drop entries, do nothing.
package com.mbridge.msdk.videocommon;

import com.mbridge.msdk.foundation.entity.CampaignEx;

public final class a_2 {
    public static void e(String key) {
    }

    public static void b(int adType, CampaignEx campaign) {
    }
}
