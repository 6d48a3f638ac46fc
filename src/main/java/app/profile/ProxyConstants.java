package app.profile;

import app.tuples.CountryEntry;
import app.util.Maps;

public abstract class ProxyConstants {
    public static final int CURRENT_VERSION = 2;
    public static final Object autoPolicies;
    public static final Object policyModes;

    static {
        // Both maps are built once at class load. Every entry in policyModes carries 0.
        autoPolicies = Maps.mapOf(new CountryEntry[]{new CountryEntry("AUTO_US", 0), new CountryEntry("AUTO_RAND", 3), new CountryEntry("AUTO_ALL", 4)});
        policyModes = Maps.mapOf(new CountryEntry[]{new CountryEntry("AUTO_ALL", 0), new CountryEntry("PROXY", 0), new CountryEntry("DIRECT", 0)});
    }
}
