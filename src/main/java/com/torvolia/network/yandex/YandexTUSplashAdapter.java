/*
 * Adapts Yandex app open ads to the CustomSplashAdapter contract. loadCustomNetworkAd reads
 * unit_id and payload and waits for YandexTUInitManager to initialise the SDK; a fresh
 * AppOpenAdLoader then stores the loaded AppOpenAd, and isAdReady is simply whether that ad is
 * held. show builds a per-call event listener that turns Yandex events into splash show, click,
 * dismiss and failure callbacks. Each show failure path sets mDismissType to 99 and then sends
 * onSplashAdShowFail followed by onSplashAdDismiss.
 */
package com.torvolia.network.yandex;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torvolia.core.api.ErrorCode;
import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBaseAdAdapter;
import com.torvolia.core.api.TUBidRequestInfoListener;
import com.torvolia.core.api.TUInitMediation;
import com.torvolia.splashad.unitgroup.api.CustomSplashAdapter;
import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.HashMap;
import java.util.Map;

/**
 * appOpenAd is the only load state: it is set by the loader callback and cleared by destory, and
 * show does not clear it.
 */
public class YandexTUSplashAdapter extends CustomSplashAdapter {

    /**
     * The Placement id.
     */
    String placementId = "";

    /**
     * The App open ad.
     */
    AppOpenAd appOpenAd;

    /**
     * The Payload.
     */
    private String payload = "";

    @Override
    public void destory() {
        // Unlike the rewarded adapter, cleanup here runs inline on the calling thread. No loader
        // is kept, so only the ad's event listener is detached.
        if (appOpenAd != null) {

            appOpenAd.setAdEventListener(null);
            appOpenAd = null;
        }
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, TUBidRequestInfoListener listener) {
        // Stored during bidding, so getNetworkPlacementId is populated before any load.
        placementId = TUInitMediation.getStringFromMap(serverExtra, "unit_id");

        YandexTUInitManager.getInstance().requestBidInfo(context, serverExtra, localExtra, 5, listener);
    }

    @Override
    public Map<Integer, Class<? extends TUBaseAdAdapter>> getFormatAdapterMap() {
        // A new map is built on each call, so a caller that changes it does not affect later
        // calls.
        Map<Integer, Class<? extends TUBaseAdAdapter>> adapterMap = new HashMap<>();
        adapterMap.put(0, YandexTUAdapter.class);
        adapterMap.put(3, YandexTUInterstitialAdapter.class);
        return adapterMap;
    }

    @Override
    public String getNetworkName() {
        return YandexTUInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return YandexTUInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public boolean isAdReady() {
        // Readiness depends only on a held ad; because show leaves appOpenAd set, a shown ad still
        // reports ready until destory.
        return appOpenAd != null;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {

        Context ctx = context.getApplicationContext();
        placementId = TUInitMediation.getStringFromMap(serverExtra, "unit_id");
        // A null or empty unit id fails the load immediately, without initialising the SDK.
        if (TextUtils.isEmpty(placementId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", " adunitid is empty");
            }
            return;
        }

        payload = TUInitMediation.getStringFromMap(serverExtra, "payload");

        // The loader is created only after initialisation succeeds; an init failure is forwarded
        // as a load error with an empty code.
        YandexTUInitManager.getInstance().initSDK(ctx, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                try {
                    // The loader lives only inside this callback; only the AppOpenAd it delivers
                    // is kept.
                    AppOpenAdLoader appOpenAdLoader = new AppOpenAdLoader(ctx);
                    appOpenAdLoader.setAdLoadListener(new AppOpenAdLoadListener() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd appOpenAd1) {
                            // The ad is assigned before onAdCacheLoaded, so isAdReady is true when
                            // the framework is told.
                            appOpenAd = appOpenAd1;
                            if (mLoadListener != null) {
                                mLoadListener.onAdCacheLoaded();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                            if (mLoadListener != null) {
                                // For example, code 2 is reported as "2" together with its
                                // description.
                                mLoadListener.onAdLoadError("" + adRequestError.getCode(), adRequestError.getDescription());
                            }
                        }
                    });
                    final AdRequestConfiguration adRequestConfiguration = YandexTUInitManager.getInstance().buildAdRequestConfiguration(placementId, payload);
                    appOpenAdLoader.loadAd(adRequestConfiguration);
                } catch (Throwable e) {
                    // Exceptions from creating the loader or the request configuration become a
                    // load error with an empty code and a message prefixed "Yandex error: ".
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", "Yandex error: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFail(String error) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", error);
                }
            }
        });
    }

    @Override
    public boolean setUserDataConsent(Context context, boolean isEUTraffic, boolean isEURestrictedRegionRequesting) {
        return YandexTUInitManager.getInstance().setUserDataConsent(context, isEUTraffic, isEURestrictedRegionRequesting);
    }

    @Override
    public void show(Activity activity, ViewGroup parent) {
        // A null activity fails the show before the ad is touched, reporting error "4006" and then
        // a dismiss.
        if (activity == null) {
            // Set before the callbacks run, so the value is in place when onSplashAdDismiss is
            // delivered.
            mDismissType = 99;
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "", "Yandex activity is null"));
                mImpressionListener.onSplashAdDismiss();
            }
            return;
        }

        if (appOpenAd != null) {
            // A new listener is built on each show; it reaches the current callbacks through the
            // adapter's listener fields.
            AppOpenAdEventListener appOpenAdEventListener = new AppOpenAdEventListener() {
                // Ignored; the splash show is reported from onAdImpression.
                @Override
                public void onAdShown() {

                }

                @Override
                public void onAdFailedToShow(@NonNull AdError adError) {

                    // Same failure shape as the null cases: dismiss type 99, a "4006" error
                    // carrying the Yandex description, then a dismiss.
                    mDismissType = 99;
                    if (mImpressionListener != null) {
                        mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "", adError.getDescription()));
                        mImpressionListener.onSplashAdDismiss();
                    }
                }

                @Override
                public void onAdDismissed() {
                    if (mImpressionListener != null) {
                        mImpressionListener.onSplashAdDismiss();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (mImpressionListener != null) {
                        mImpressionListener.onSplashAdClicked();
                    }
                }

                @Override
                public void onAdImpression(ImpressionData impressionData) {
                    if (mImpressionListener != null) {
                        mImpressionListener.onSplashAdShow();
                    }
                }
            };
            if (appOpenAd != null) {
                appOpenAd.setAdEventListener(appOpenAdEventListener);
            }
            // The listener is attached before show, so events raised while showing reach it.
            appOpenAd.show(activity);
            return;
        }

        // Reached only when no ad is loaded; it is reported like the other show failures, with its
        // own message.
        mDismissType = 99;
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "", "Yandex AppOpenAd is null"));
            mImpressionListener.onSplashAdDismiss();
        }
    }
}
