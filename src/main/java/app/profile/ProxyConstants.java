/*
 * Holds a version constant and two string-to-int maps typed as Object, so readers must cast them.
 */
package app.profile;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class ProxyConstants {
    public static final int CURRENT_VERSION = 2;
    public static final Object autoPolicies;
    public static final Object policyModes;

    static {
        autoPolicies = MapsKt.mapOf(new Pair[]{new Pair<>("AUTO_US", 0), new Pair<>("AUTO_RAND", 3), new Pair<>("AUTO_ALL", 4)});
        // AUTO_ALL maps to 4 in autoPolicies but to 0 here; every entry in this map is 0.
        policyModes = MapsKt.mapOf(new Pair[]{new Pair<>("AUTO_ALL", 0), new Pair<>("PROXY", 0), new Pair<>("DIRECT", 0)});
    }
}
