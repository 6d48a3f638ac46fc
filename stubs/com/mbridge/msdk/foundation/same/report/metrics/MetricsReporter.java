// Readable stand-in for the Mintegral SDK's report sender (obfuscated metrics.d in the SDK, which no registry serves
// and no public API reaches). Nothing is sent: the last events are kept in memory.
package com.mbridge.msdk.foundation.same.report.metrics;

import com.mbridge.msdk.out.Campaign;

import java.util.ArrayList;
import java.util.List;

public class MetricsReporter {
    private static final MetricsReporter instance = new MetricsReporter();

    public final List<String> events = new ArrayList<>();

    public static MetricsReporter b() {
        return instance;
    }

    public synchronized void a(String event, MetricsParams params) {
        events.add(event + " " + params);
    }

    public synchronized void a(String event, Campaign campaign) {
        events.add(event);
    }

    public synchronized void a(String event, Campaign campaign, MetricsParams params) {
        events.add(event + " " + params);
    }
}
