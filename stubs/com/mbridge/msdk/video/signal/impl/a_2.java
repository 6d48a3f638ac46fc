// Stand-in for the Mintegral SDK's JS signal module (obfuscated video.signal.impl.a, bundled SDK, no registry serves it): only its default redirect listener a_3 is used, whose callbacks do nothing.
package com.mbridge.msdk.video.signal.impl;

import com.mbridge.msdk.out.Campaign;

public class a_2 {
    public static class a_3 {
        public void a(boolean rewarded) {
        }

        public void onStartRedirection(Campaign campaign, String url) {
        }

        public void onFinishRedirection(Campaign campaign, String url) {
        }

        public void onRedirectionFailed(Campaign campaign, String url) {
        }
    }
}
