/*
 * Ads that expose a unit id, a config, a show step and a full-screen callback, plus a static load
 * entry point. load checks its arguments and the main thread, sets up the flag registry, then
 * reads two flags. When both are true it queues an EventTask on the background executor. Otherwise
 * it loads at once through AdUnitLoader on the calling thread.
 */
package ads.load;

import signin.HealthChecks;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.AdFlagRegistry;
import com.google.android.gms.internal.ads.AdSwitches;
import com.google.android.gms.internal.ads.AdUnitLoader;

import adsapi.AdRequest;
import adsapi.Anchor;
import adsapi.FullScreenCallback;

import app.ads2.Collector;

import executors.AdExecutors;

public abstract class AdLoader {
    public abstract String getAdUnitId();

    public abstract Anchor getAdConfig();

    public abstract void showAd(Activity activity);

    public abstract void setCallback(FullScreenCallback fullScreenContentCallback);

    public static void load(final Context context, final String str, final AdRequest adRequest, final AdFormatBase adFormatBase) {
        {
            // The four arguments are checked in this order, before the main-thread check and
            // before any flag is read.
            HealthChecks.checkNotNull(context, "Context cannot be null.");
            HealthChecks.checkNotNull(str, "AdUnitId cannot be null.");
            HealthChecks.checkNotNull(adRequest, "AdRequest cannot be null.");
            HealthChecks.checkNotNull(adFormatBase, "LoadCallback cannot be null.");
            HealthChecks.checkMainThread("#008 Must be called on the main UI thread.");
            // Registry setup runs on every call, ahead of both flag reads.
            AdFlagRegistry.initialize(context);
            if (((Boolean) AdSwitches.loadSwitch.get()).booleanValue()) {
                AdFlag flag = AdFlagRegistry.backgroundLoadFlag;
                if (((Boolean) Collector.instance.flags.read(flag)).booleanValue()) {
                    // Load on the background executor when both flags allow it.
                    AdExecutors.background.execute(new EventTask(context, str, adRequest, adFormatBase, 0));
                    // Returning here keeps the synchronous load below from also running for the
                    // same request.
                    return;
                }
            }
            // Reached when either flag is false; the load then runs on the main thread and passes
            // only the request's requestData.
            new AdUnitLoader(context, str).load(adRequest.requestData, adFormatBase);
        }
    }
}
