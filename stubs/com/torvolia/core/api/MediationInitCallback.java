// Stand-in for TopOn (AnyThink, renamed "torvolia") core: com.anythink.core.api.MediationInitCallback.
package com.torvolia.core.api;

public interface MediationInitCallback {
    void onSuccess();

    void onFail(String error);
}
