// Stand-in for TopOn's com.torvolia.core.api.TUSDK (the TopOn SDK is not served by any registry).
// It also plays TopOn's mediation host for a placement that has a network unit group: it creates the
// network adapter class named there and calls its load. A placement without one answers "no fill".
package com.torvolia.core.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TUSDK {
    // placement id -> {adapter class name, server extras}; the real SDK takes these from TopOn's server strategy
    private static final Map<String, Object[]> unitGroups = new ConcurrentHashMap<>();

    /**
     * Does nothing here, unlike TopOn's init, which sets up the SDK with the app id and key.
     */
    public static void init(Context context, String appId, String appKey) {
    }

    /** Stand-in only: names the network adapter (and its server extras, e.g. "unit_id") that serves a placement. */
    public static void setUnitGroup(String placementId, String adapterClassName, Map<String, Object> serverExtra) {
        unitGroups.put(placementId, new Object[]{adapterClassName, serverExtra});
    }

    /** Loads the placement through its unit group's adapter; reports "no fill" when there is none. */
    @SuppressWarnings("unchecked")
    public static TUBaseAdAdapter loadUnitGroup(Context context, String placementId, TUCustomLoadListener listener) {
        Object[] group = unitGroups.get(placementId);
        if (group == null) {
            listener.onAdLoadError("4001", "TopOn SDK not available: no fill for " + placementId);
            return null;
        }
        try {
            TUBaseAdAdapter adapter = (TUBaseAdAdapter) Class.forName((String) group[0]).getDeclaredConstructor().newInstance();
            adapter.mLoadListener = listener;
            adapter.loadCustomNetworkAd(context, (Map<String, Object>) group[1], new HashMap<>());
            return adapter;
        } catch (Exception e) {
            listener.onAdLoadError("4002", "TopOn adapter " + group[0] + " failed: " + e);
            return null;
        }
    }
}
