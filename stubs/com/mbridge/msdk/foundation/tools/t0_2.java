// Stand-in for the Mintegral SDK's redirection report helper (obfuscated foundation.tools.t0, bundled SDK, no registry serves it): b(campaign, unitId) marks a redirection started, a(...) ended; nothing is reported here.
package com.mbridge.msdk.foundation.tools;

import com.mbridge.msdk.out.Campaign;

public final class t0_2 {
    public static void a(Campaign campaign, String unitId) {
    }

    public static void b(Campaign campaign, String unitId) {
    }
}
