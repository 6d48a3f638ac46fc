// Stand-in for the Mintegral SDK's download manager (obfuscated videocommon.download.b, bundled SDK, no registry serves it): nothing is downloaded here, so c(requestKey, key), which drops a download entry, does nothing.
package com.mbridge.msdk.videocommon.download;

public final class b_2 {
    private static final b_2 instance = new b_2();

    public static b_2 getInstance() {
        return instance;
    }

    public void c(String requestKey, String key) {
    }
}
