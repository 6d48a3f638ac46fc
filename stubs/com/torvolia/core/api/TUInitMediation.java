// Stand-in for TopOn (AnyThink, renamed "torvolia") core: com.anythink.core.api.ATInitMediation.
package com.torvolia.core.api;

import java.util.Map;

public abstract class TUInitMediation {
    public static String getStringFromMap(Map<String, Object> map, String key) {
        if (map == null) {
            return "";
        }
        Object value = map.get(key);
        return value != null ? value.toString() : "";
    }
}
