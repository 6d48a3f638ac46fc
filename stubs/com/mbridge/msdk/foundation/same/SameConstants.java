// Readable stand-in for the Mintegral SDK's shared constants (obfuscated foundation.same.a in the SDK, which no
// registry serves); only the key the video player UI reads.
package com.mbridge.msdk.foundation.same;

public final class SameConstants {
    // Key of the click info handed to the H5 page with a click (field j in the SDK).
    public static String CTA_CLICK_INFO = "cta_click_info";

    private SameConstants() {}
}
