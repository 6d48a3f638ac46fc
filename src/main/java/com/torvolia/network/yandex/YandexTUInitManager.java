/*
 * Starts the Yandex Mobile Ads SDK for the mediation layer and builds its ad requests through one
 * process-wide instance. getInstance creates that instance lazily with double-checked locking, and
 * initSDK calls MobileAds.initialize until the SDK's completion callback has set the initialized
 * flag. After that, initSDK reports success at once. buildAdRequestConfiguration wraps a placement
 * id and an optional payload, and bid requests are answered with failure.
 */
package com.torvolia.network.yandex;

import android.content.Context;
import android.text.TextUtils;

import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBidRequestInfoListener;
import com.torvolia.core.api.TUInitMediation;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.MobileAds;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared state of the Yandex adapters: SDK start (once per process), the user's data consent,
 * and the ad request built from a placement id and an optional bidding payload.
 */
public class YandexTUInitManager extends TUInitMediation {
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully constructed instance
     * once another thread has published it.
     */
    private static volatile YandexTUInitManager instance;

    /**
     * Set inside the SDK's completion callback and read under the method lock; volatile makes that
     * write visible to the next caller.
     */
    private volatile boolean initialized;
    private volatile boolean userConsent;

    public static YandexTUInitManager getInstance() {
        if (instance == null) {
            synchronized (YandexTUInitManager.class) {
                if (instance == null) {
                    instance = new YandexTUInitManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null context fails at once. In the first run, the caller's onSuccess comes from the SDK's
     * completion listener, not before initialize returns.
     */
    public synchronized void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFail("Yandex: context is null");
            }
            return;
        }
        if (initialized) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        MobileAds.initialize(context, () -> {
            initialized = true;
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void requestBidInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, int adFormat, TUBidRequestInfoListener listener) {
        // Header bidding needs the Yandex bidder token, which only the SDK gives.
        if (listener != null) {
            listener.onFailed("Yandex: bidding is not available");
        }
    }

    public String getNetworkName() {
        return "Yandex";
    }

    public String getNetworkVersion() {
        return "";
    }

    public AdRequestConfiguration buildAdRequestConfiguration(String placementId, String payload) {
        Map<String, String> parameters = new HashMap<>();
        // TextUtils.isEmpty treats null and empty alike: ("id", null) gives an empty parameter
        // map, while ("id", "tok") gives {payload=tok}.
        if (!TextUtils.isEmpty(payload)) {
            parameters.put("payload", payload);
        }
        return new AdRequestConfiguration(placementId, parameters);
    }

    public boolean setUserDataConsent(Context context, boolean isEUTraffic, boolean isEURestrictedRegionRequesting) {
        userConsent = isEUTraffic;
        return true;
    }
}
