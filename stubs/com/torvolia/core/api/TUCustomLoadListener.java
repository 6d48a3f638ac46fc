// Stand-in for TopOn (AnyThink, renamed "torvolia") core: com.anythink.core.api.ATCustomLoadListener.
package com.torvolia.core.api;

public interface TUCustomLoadListener {
    void onAdCacheLoaded();

    void onAdLoadError(String errorCode, String errorMsg);
}
