// Stand-in for TopOn (AnyThink, renamed "torvolia") core: com.anythink.core.api.ATBidRequestInfo.
package com.torvolia.core.api;

import org.json.JSONObject;

public abstract class TUBidRequestInfo {
    public abstract JSONObject toRequestJSONObject();
}
