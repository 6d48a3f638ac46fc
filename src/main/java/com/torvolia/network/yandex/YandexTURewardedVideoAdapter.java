/*
 * Adapts Yandex Mobile Ads rewarded ads to the mediation framework's CustomRewardVideoAdapter
 * contract. A load reads unit_id and payload from serverExtra and waits for YandexTUInitManager to
 * initialise the SDK. It then creates a RewardedAdLoader, whose callback stores the RewardedAd and
 * sets adReady. show clears adReady and attaches the shared rewardedAdEventListener, which
 * forwards Yandex show, click, reward, close and failure events to mImpressionListener and records
 * reward details in networkInfoMap. Load outcomes go only to mLoadListener, and show outcomes only
 * to mImpressionListener.
 */
package com.torvolia.network.yandex;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBidRequestInfoListener;
import com.torvolia.core.api.TUInitMediation;
import com.torvolia.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * State held between calls: rewardedAd is set only by the load callback and cleared by destory.
 * adReady is volatile, set on load and cleared on show. placementId and payload come from
 * serverExtra.
 */
public class YandexTURewardedVideoAdapter extends CustomRewardVideoAdapter {

    /**
     * The constant TAG.
     */
    private static final String TAG = "YandexTURewardedVideoAdapter";

    /**
     * The Rewarded ad.
     */
    RewardedAd rewardedAd;

    /**
     * The Rewarded ad loader.
     */
    RewardedAdLoader rewardedAdLoader;

    /**
     * The Placement id.
     */
    String placementId = "";

    /**
     * The Ad ready.
     */
    private volatile boolean adReady;

    /**
     * The Impression reported.
     */
    boolean impressionReported = false;

    /**
     * The Network info map.
     */
    private Map<String, Object> networkInfoMap;

    /**
     * The Payload.
     */
    private String payload = "";


    @Override
    public void destory() {
        if (rewardedAd == null) return;
        // Detaching the listeners and dropping the references is posted to the main thread rather
        // than done inline, so the cleanup may run after this method returns.
        YandexTURewardedVideoAdapter.this.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedAdLoader != null) {
                    // Clearing the load listener means a load still in flight no longer calls back
                    // into this adapter.
                    rewardedAdLoader.setAdLoadListener(null);
                    rewardedAdLoader = null;
                }
                if (rewardedAd != null) {
                    rewardedAd.setAdEventListener(null);
                    rewardedAd = null;
                }
            }
        });
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, TUBidRequestInfoListener listener) {
        // The unit id is recorded here too, so getNetworkPlacementId reports it during bidding,
        // before any load.
        placementId = TUInitMediation.getStringFromMap(serverExtra, "unit_id");
        YandexTUInitManager.getInstance().requestBidInfo(context, serverExtra, localExtra, 4, listener);
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        // Null until the first non-null Reward arrives, since only onRewarded creates the map.
        return networkInfoMap;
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
        // Both conditions are needed because rewardedAd stays set after show; adReady, which show
        // clears, keeps a shown ad from being reported ready again.
        return rewardedAd != null && adReady;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        Context ctx = context.getApplicationContext();
        placementId = TUInitMediation.getStringFromMap(serverExtra, "unit_id");
        // TextUtils.isEmpty covers both null and "", so a missing unit id fails the load at once,
        // before SDK initialisation is attempted.
        if (TextUtils.isEmpty(placementId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", " adunitid is empty");
            }
            return;
        }

        // Read on every load and possibly empty; it goes with the placement id into
        // buildAdRequestConfiguration.
        payload = TUInitMediation.getStringFromMap(serverExtra, "payload");

        // Loading starts only from the init callback, so the SDK is initialised before any loader
        // exists.
        YandexTUInitManager.getInstance().initSDK(ctx, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                try {
                    // Each successful init replaces any earlier loader; the field keeps it so
                    // destory can detach its listener.
                    rewardedAdLoader = new RewardedAdLoader(ctx);
                    rewardedAdLoader.setAdLoadListener(new RewardedAdLoadListener() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd1) {

                            // adReady and rewardedAd are both set before onAdCacheLoaded, so
                            // isAdReady is already true when the framework is told.
                            adReady = true;
                            rewardedAd = rewardedAd1;
                            if (mLoadListener != null) {
                                mLoadListener.onAdCacheLoaded();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull final AdRequestError error) {
                            if (mLoadListener != null) {
                                // The numeric Yandex code is turned into a string by
                                // concatenation; for example, code 3 becomes "3".
                                mLoadListener.onAdLoadError("" + error.getCode(), error.getDescription());
                            }
                        }
                    });

                    final AdRequestConfiguration adRequestConfiguration = YandexTUInitManager.getInstance().buildAdRequestConfiguration(placementId, payload);
                    rewardedAdLoader.loadAd(adRequestConfiguration);
                } catch (Throwable e) {
                    // Any exception while building the loader or the request becomes a load error
                    // with an empty code and a message prefixed "Yandex error: ".
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", "Yandex error: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFail(String error) {
                if (mLoadListener != null) {
                    // An init failure is reported as a load error with an empty code and the
                    // manager's message.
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
    public void show(Activity activity) {

        // Cleared before the null check, so even a show with no ad leaves isAdReady false.
        adReady = false;
        if (rewardedAd != null) {
            // The event listener is attached only at show time, so events are forwarded only for
            // an ad this adapter shows.
            rewardedAd.setAdEventListener(rewardedAdEventListener);
            rewardedAd.show(activity);
        }
    }

    /**
     * The Rewarded ad event listener.
     */
    RewardedAdEventListener rewardedAdEventListener = new RewardedAdEventListener() {
        // Ignored; play start is reported from onAdImpression instead.
        @Override
        public void onAdShown() {

        }

        @Override
        public void onAdDismissed() {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdClosed();
            }
        }

        @Override
        public void onAdClicked() {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayClicked();
            }
        }

        @Override
        public void onRewarded(Reward reward) {

            // Order matters: play end is sent first, then reward details are recorded, then
            // onReward, so networkInfoMap already holds the reward when onReward fires.
            if (mImpressionListener != null) {

                mImpressionListener.onRewardedVideoAdPlayEnd();
            }

            try {
                if (reward != null) {
                    // The map is created lazily and kept across rewards; each reward overwrites
                    // the "at_reward_info" entry.
                    if (networkInfoMap == null) {
                        networkInfoMap = new HashMap<>();
                    }

                    Map<String, Object> rewardInfo = new HashMap<>();

                    // For example, a Reward with amount 10 and type "coins" is stored as
                    // {yandex_reward_amount=10, yandex_reward_type=coins}.
                    rewardInfo.put("yandex_reward_amount", reward.getAmount());
                    rewardInfo.put("yandex_reward_type", reward.getType());
                    networkInfoMap.put("at_reward_info", rewardInfo);
                }
            } catch (Throwable e) {
                // A failure while recording reward details is only printed, so onReward below
                // still runs.
                e.printStackTrace();
            }

            if (mImpressionListener != null) {

                mImpressionListener.onReward();
            }
        }

        @Override
        public void onAdFailedToShow(@NonNull AdError adError) {
            if (mImpressionListener != null) {

                // Show failures carry an empty code and only the Yandex description.
                mImpressionListener.onRewardedVideoAdPlayFailed("", adError.getDescription());
            }
        }

        @Override
        public void onAdImpression(@Nullable ImpressionData impressionData) {

            if (mImpressionListener != null) {
                // Fires onRewardedVideoAdPlayStart at most once per adapter instance, even if
                // Yandex reports several impressions; the flag is set only while a listener is
                // present.
                if (!impressionReported) {
                    impressionReported = true;
                    mImpressionListener.onRewardedVideoAdPlayStart();
                }
            }
        }
    };


}
