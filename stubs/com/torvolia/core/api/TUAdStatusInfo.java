// Stand-in for TopOn's com.torvolia.core.api.TUAdStatusInfo (the TopOn SDK is not served by any registry).
package com.torvolia.core.api;

public class TUAdStatusInfo {
    /**
     * Always false here; TopOn's reports whether an ad is cached.
     */
    public boolean isReady() { return false; }
    public TUAdInfo getTUTopAdInfo() { return new TUAdInfo(); }
}
