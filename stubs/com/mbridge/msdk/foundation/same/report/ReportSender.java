// Readable stand-in for the Mintegral SDK's report sender (obfuscated foundation.same.report.g in the SDK, which no
// registry serves). Nothing is sent: the entries are kept in memory.
package com.mbridge.msdk.foundation.same.report;

import android.content.Context;

import com.mbridge.msdk.foundation.entity.ReportEntry;

import java.util.ArrayList;
import java.util.List;

public final class ReportSender {
    public static final List<ReportEntry> sent = new ArrayList<>();

    private ReportSender() {}

    public static synchronized void d(ReportEntry entry, Context context, String unitId) {
        sent.add(entry);
    }
}
