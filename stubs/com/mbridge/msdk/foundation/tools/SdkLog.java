// Readable stand-in for the Mintegral SDK's logger (obfuscated foundation.tools.p0 / af in the SDK, which no registry
// serves): a = debug, b = error; a null message is logged as "null" instead of throwing.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class SdkLog {
    private SdkLog() {}

    public static void a(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void b(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void b(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
