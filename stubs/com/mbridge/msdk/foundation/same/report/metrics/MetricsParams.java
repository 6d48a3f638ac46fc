// Readable stand-in for the Mintegral SDK's report parameter bag (obfuscated metrics.e in the SDK, which no registry
// serves and no public API reaches).
package com.mbridge.msdk.foundation.same.report.metrics;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetricsParams {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public void a(String key, Object value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
