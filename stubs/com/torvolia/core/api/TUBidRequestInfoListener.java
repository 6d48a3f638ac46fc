// Stand-in for TopOn (AnyThink, renamed "torvolia") core: com.anythink.core.api.ATBidRequestInfoListener.
package com.torvolia.core.api;

public interface TUBidRequestInfoListener {
    void onSuccess(TUBidRequestInfo bidRequestInfo);

    void onFailed(String error);
}
