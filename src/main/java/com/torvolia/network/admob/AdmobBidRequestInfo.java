/*
 * Builds the bid request payload for an AdMob unit from the server config and the buyer UID, and
 * adds pixel dimensions only for the banner format. The constructor fills the JSON once, and
 * toRequestJSONObject returns it.
 */
package com.torvolia.network.admob;

import android.content.Context;

import com.torvolia.core.api.TUBidRequestInfo;

import java.util.Map;

import org.json.JSONObject;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdSize;

public class AdmobBidRequestInfo extends TUBidRequestInfo {

    JSONObject requestJson;

    public AdmobBidRequestInfo(Context context, String buyerUid, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                               AdFormat adFormat) {
        try {
            requestJson = new JSONObject();
            // If unit_id is absent, this throws, and the catch below leaves requestJson as an
            // empty object.
            String adUnitId = serverExtra.get("unit_id").toString();
            requestJson.put("unit_id", adUnitId);
            requestJson.put("buyeruid", buyerUid);
            if (adFormat == AdFormat.BANNER) {
                AdSize adSize = AdmobTUConst.getBannerAdSize(context, localExtra, serverExtra);
                // Fall back to the standard 320x50 banner when no valid size is configured
                int width = 320;
                // Width and height fall back separately, so a 0x90 size yields 320x90.
                if (adSize != null && adSize.getWidth() > 0) {
                    width = adSize.getWidth();
                }
                int height = 50;
                if (adSize != null && adSize.getHeight() > 0) {
                    height = adSize.getHeight();
                }
                requestJson.put("ad_width", width);
                requestJson.put("ad_height", height);

            }
        } catch (Throwable e) {

        }
    }

    @Override
    public JSONObject toRequestJSONObject() {
        // Returns the same instance built in the constructor, which is created before anything can
        // throw.
        return requestJson;
    }

}
