// Readable stand-in for the Mintegral SDK's report entry (obfuscated foundation.entity.n in the SDK, which no
// registry serves): n = request id, o = notice request id, b = campaign id or the MRAID marker (N yes, O no).
package com.mbridge.msdk.foundation.entity;

import java.util.ArrayList;
import java.util.List;

public class ReportEntry {
    public static final String N = "1";
    public static final String O = "2";

    public String requestId;
    public String requestIdNotice;
    public final List<String> values = new ArrayList<>();

    public void n(String requestId) {
        this.requestId = requestId;
    }

    public void o(String requestIdNotice) {
        this.requestIdNotice = requestIdNotice;
    }

    public void b(String value) {
        values.add(value);
    }
}
