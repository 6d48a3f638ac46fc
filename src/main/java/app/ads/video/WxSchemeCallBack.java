/*
 * Receives the outcome of an applet scheme request and applies it to the campaign field. On
 * success, the returned deep link is stored on the campaign. On failure, the click URL it receives
 * is stored instead. Each step is noted only when DEBUG is set.
 */
package app.ads.video;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.scheme.applet.AppletSchemeCallBack;

import adview.ActivityContainer;

public final class WxSchemeCallBack extends AppletSchemeCallBack {
    /**
     * The class never assigns this field, so it must be set before a result arrives. If it is
     * null, both result callbacks do nothing beyond the debug output.
     */
    public CampaignEx campaign;

    @Override
    public final void onRequestStart() {
        if (MBridgeConstans.DEBUG) {
            int i =  ActivityContainer.staticValue;
            SdkLog.a("MBTempContainer", "start request wx scheme");
        }
    }

    @Override
    public final void onRequestSuccess(String deepLinkUrl) {
        if (MBridgeConstans.DEBUG) {
            int i =  ActivityContainer.staticValue;
            SdkLog.a("MBTempContainer", "request wx scheme success");
        }

        try {
            if (campaign != null) {
                campaign.setDeepLinkUrl(deepLinkUrl);
            }
        } catch (Exception exception) {
            if (MBridgeConstans.DEBUG) {
                int i =  ActivityContainer.staticValue;
                SdkLog.b("MBTempContainer", exception.getMessage());
            }
        }
    }

    @Override
    public final void onRequestFailed(int errorCode, String errorMessage, String clickUrl) {
        if (MBridgeConstans.DEBUG) {
            int i =  ActivityContainer.staticValue;
            SdkLog.a("MBTempContainer", "request wx scheme failed: errorCode: " + errorCode + " errorMessage: " + errorMessage);
        }

        try {
            // As on success, exceptions from the setter are swallowed and are shown only when
            // DEBUG is set.
            if (campaign != null) {
                campaign.setClickURL(clickUrl);
            }
        } catch (Exception exception) {
            if (MBridgeConstans.DEBUG) {
                int i =  ActivityContainer.staticValue;
                SdkLog.b("MBTempContainer", exception.getMessage());
            }
        }
    }
}
