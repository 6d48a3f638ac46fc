// Stands in for the Mintegral SDK's constants (com.mbridge.msdk, bundled SDK, no registry serves it).
package com.mbridge.msdk;

public final class MBridgeConstans {
    public static boolean DEBUG = false;

    private MBridgeConstans() {}
}
