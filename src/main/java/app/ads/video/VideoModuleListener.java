/*
 * Maps numeric event codes from the video module to actions on a TempContainer, then forwards the
 * code and payload to the superclass. Codes 103 and 104 close the container. Codes 105 and 108
 * trigger a JS click with the payload as the URL, and 108 first installs a RedirectionListener.
 * Code 117 hides the video and marks the end card as shown. Codes 106, 113, 126, 128 and 131 call
 * the owner's listener with a flag and ids, 106 only when b_2.a() is false. Any other code only
 * reaches the superclass.
 */
package app.ads.video;

import android.app.Activity;
import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import container.TempContainer;

public final class VideoModuleListener extends com.mbridge.msdk.video.module.listener.impl.a_2 {
    public final TempContainer owner;
    
    public VideoModuleListener(TempContainer owner, Activity activity, CampaignEx campaign) {
        super(activity, campaign);
        this.owner = owner;
    }

    @Override
    public final void a(int code, Object object) {
        // When com.mbridge.msdk.util.b_2.a() returns true, the JS common context is set before any
        // code is handled, and codes 105, 106 and 108 also take their extra branch below.
        if (com.mbridge.msdk.util.b_2.a()) {
            owner.setChinaJsCommonContext();
        }

        // Stays empty when the payload is null, so the click then gets an empty URL.
        String url = "";
        switch (code) {
            case 103:
            case 104:
                TempContainer.handleClose(owner);
                break;
                
            case 105:
                if (com.mbridge.msdk.util.b_2.a()) {
                    owner.setChinaCTACallBack();
                }

                if (object != null) {
                    url = object.toString();
                }

                owner.getJSCommon().click(1, url);
                break;
                
            case 106:
                if (com.mbridge.msdk.util.b_2.a()) {
                    // In this branch the owner's listener is not called. Instead the browser
                    // callback is set, and the container closes if both a browser activity and a
                    // campaign exist.
                    owner.setChinaBrowserCallBack(owner.placementId, owner.unitId, owner.listener, owner.campaign);

                    if (TempContainer.browserActivityOf(owner) != null && owner.campaign != null) {
                        TempContainer.handleClose(owner);
                    }
                } else {
                    owner.listener.a(true, TempContainer.ctaPlacementIdOf(owner), TempContainer.ctaUnitIdOf(owner));
                }
                break;
                
            case 108:
                if (com.mbridge.msdk.util.b_2.a()) {
                    owner.setChinaCallBackStatus(owner.webView);
                }

                // The redirection listener is attached before the click, so redirect events caused
                // by this click reach it.
                owner.getJSCommon().a(new com.mbridge.msdk.video.signal.impl.a_2.b_2(owner.getJSCommon(), new RedirectionListener(owner)));
                if (object != null) {
                    url = object.toString();
                }

                owner.getJSCommon().click(1, url);
                break;
                
            case 113:
                owner.listener.a(true, TempContainer.ctaPlacementIdOf(owner), TempContainer.ctaUnitIdOf(owner));
                break;
                
            case 117:
                if (owner.mbridgeVideoView != null) {
                    owner.mbridgeVideoView.setVisible(View.INVISIBLE);
                }

                owner.endCardShown = true;
                owner.listener.a(TempContainer.endPlacementIdOf(owner), TempContainer.endUnitIdOf(owner));
                break;
                
            case 126:
            // These two codes report false, while 106, 113 and 131 report true.
            case 128:
                owner.listener.a(false, TempContainer.closePlacementIdOf(owner), TempContainer.closeUnitIdOf(owner));
                break;
                
            case 131:
                owner.listener.a(true, TempContainer.resultPlacementIdOf(owner), TempContainer.resultUnitIdOf(owner));
                break;
        }

        super.a(code, object);
    }
}
