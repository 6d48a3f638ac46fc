// Stand-in for the Mintegral SDK's show report (obfuscated video.bt.module.orglistener.f, bundled SDK, no registry serves it): a(context, campaign, unitId, adFormat) reports a campaign ready to show; nothing is sent here.
package com.mbridge.msdk.video.bt.module.orglistener;

import android.content.Context;

import com.mbridge.msdk.foundation.entity.CampaignEx;

public final class f_2 {
    public static void a(Context context, CampaignEx campaign, String unitId, int adFormat) {
    }
}
