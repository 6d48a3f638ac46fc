// Readable stand-in for the Mintegral SDK's video module report (obfuscated video.module.report.b in the SDK, which
// no registry serves). Nothing is sent.
package com.mbridge.msdk.video.module.report;

import android.content.Context;

import com.mbridge.msdk.foundation.entity.CampaignEx;

public final class VideoReport {
    public static int shows;

    private VideoReport() {}

    public static void a(Context context, CampaignEx campaign) {
        shows++;
    }
}
