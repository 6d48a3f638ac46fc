// Stand-in for the Mintegral SDK's applet model store (scheme.applet.AppletModelManager, bundled SDK, no registry serves it): no applet models are kept here, so removing one does nothing.
package com.mbridge.msdk.scheme.applet;

import com.mbridge.msdk.foundation.entity.CampaignEx;

public final class AppletModelManager {
    private static final AppletModelManager instance = new AppletModelManager();

    public static AppletModelManager getInstance() {
        return instance;
    }

    public void remove(CampaignEx campaign) {
    }
}
