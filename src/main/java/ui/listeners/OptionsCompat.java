package ui.listeners;

import android.adservices.topics.GetTopicsRequest;
import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Small wrappers for newer platform option and builder APIs. */
public abstract class OptionsCompat {
    /** Sends a broadcast with an options bundle. */
    public static void sendBroadcastWithOptions(
            Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }

    /** Sets the context of an audio track builder. */
    public static void setAudioContext(
            AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    /** Converts a density-independent pixel amount to pixels. */
    public static float dimensionFromDp(float value, DisplayMetrics displayMetrics) {
        // 1 dp is scaled by the display density; for example, 10 dp at density 2.0 gives 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics);
    }

    /** Creates an empty topics request builder. */
    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    /** Sets the ads SDK name used for topics requests. */
    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
        // Topics requests are tagged with the Google Mobile Ads SDK name.
        return builder.setAdsSdkName("com.google.android.gms.ads");
    }

    /** Allows an activity options object to start a background activity. */
    public static ActivityOptions withBackgroundStartAllowed(ActivityOptions options) {
        // Explicitly opts in to background activity starts from pending intents.
        return options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    /** Shares broadcast identity in a broadcast options object. */
    public static BroadcastOptions withShareIdentity(BroadcastOptions options) {
        return options.setShareIdentityEnabled(true);
    }

    /** Returns a job scheduler scoped to the Clarity namespace. */
    public static JobScheduler forClarityNamespace(JobScheduler jobScheduler) {
        // Jobs scheduled through the returned scheduler are isolated in their own namespace.
        return jobScheduler.forNamespace("com.microsoft.clarity");
    }
}
