// Stands in for the Mintegral (renamed com.smartdigimkt) SDK's debug switch (bundled SDK, no registry serves it).
package com.smartdigimkt.config;

public final class DebugConfig {
    public static boolean enabled = false;

    private DebugConfig() {}
}
