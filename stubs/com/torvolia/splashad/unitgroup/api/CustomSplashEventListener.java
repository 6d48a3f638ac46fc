// Stand-in for TopOn (AnyThink, renamed "torvolia") core: com.anythink.splashad.unitgroup.api.CustomSplashEventListener.
package com.torvolia.splashad.unitgroup.api;

import com.torvolia.core.api.AdError;

public interface CustomSplashEventListener {
    void onSplashAdShow();

    void onSplashAdClicked();

    void onSplashAdDismiss();

    void onSplashAdShowFail(AdError error);
}
