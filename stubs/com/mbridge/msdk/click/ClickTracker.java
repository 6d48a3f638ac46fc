// Readable stand-in for the Mintegral SDK's click and notice-url tracker (obfuscated click.a in the SDK, which no
// registry serves). No network: the urls that would be pinged are kept in memory.
package com.mbridge.msdk.click;

import android.content.Context;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;
import java.util.List;

public class ClickTracker {
    // Retry source of a notice-url ping sent when a web view renders (click.retry.a.o in the SDK).
    public static final int RETRY_WEBVIEW_RENDER = 14;

    public static final List<String> pinged = new ArrayList<>();

    public final Context context;
    public final String unitId;

    public ClickTracker(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public static synchronized void a(Context context, CampaignEx campaign, String unitId, String url, boolean noticeUrl, boolean reportClick, int retrySource) {
        pinged.add(String.valueOf(url));
    }

    public synchronized void c(CampaignEx campaign) {
        pinged.add("impression:" + (campaign != null ? campaign.getId() : ""));
    }
}
