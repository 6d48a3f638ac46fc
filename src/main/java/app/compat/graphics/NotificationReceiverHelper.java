/*
 * Static wrappers for notification channels, broadcast receiver registration and several View,
 * TextView and TextPaint setters. Two channel ids are hard-coded here, one looked up only and one
 * both created and looked up. Most receiver registrations pass the not-exported flag without a
 * permission or handler.
 */
package app.compat.graphics;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.StrictMode;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.yandex.div.core.widget.DivViewWrapper;

// Flag 4 registers a receiver as not exported.
public abstract class NotificationReceiverHelper {
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null if no channel with this id has been created.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void registerAvailabilityReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The registerAvailabilityReceiver, registerAvailabilityReceiverAlt,
        // registerReceiverFallback and registerSharedReceiver methods make the same call.
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerAvailabilityReceiverAlt(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static NotificationChannel createOfflineChannel(int importance) {
        // This only builds the channel object; it appears to the user after it is passed to
        // NotificationManager.createNotificationChannel, and the second string is the name shown
        // in settings.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        // Looks up the channel built by createOfflineChannel, returning null until it has been
        // registered.
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static Intent registerReceiverWithPermission(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, int flags) {
        // A null handler means onReceive runs on the main thread; the return value is the first
        // matching sticky broadcast, or null.
        return context.registerReceiver(receiver, filter, permission, null, flags);
    }

    public static void doNothing() {
    }

    public static void setViewFocusable(int focusable, View view) {
        // The int form takes View.NOT_FOCUSABLE, View.FOCUSABLE or View.FOCUSABLE_AUTO.
        view.setFocusable(focusable);
    }

    public static void startForegroundServiceCompat(Application application, Intent intent) {
        // A service started this way has to call startForeground within a few seconds or the
        // system stops it.
        application.startForegroundService(intent);
    }

    public static void disableChannelBadge(NotificationChannel notificationChannel) {
        // Must run before the channel is registered, because badge settings of a registered
        // channel cannot be changed by the app.
        notificationChannel.setShowBadge(false);
    }

    public static void registerReceiverFallback(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerSharedReceiver(Context context, BroadcastReceiver logger, IntentFilter filter) {
        context.registerReceiver(logger, filter, 4);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        // Adds unbuffered I/O detection to the policy under construction; the policy takes effect
        // only after build and StrictMode.setThreadPolicy.
        builder.detectUnbufferedIo();
    }

    public static void setFontVariationSettingsText(TextPaint textPaint, String settings) {
        // The string uses CSS font-variation-settings syntax, such as a four-letter axis tag with
        // a value.
        textPaint.setFontVariationSettings(settings);
    }

    public static void disableDefaultFocusHighlight(View view) {
        view.setDefaultFocusHighlightEnabled(false);
    }

    public static void clearFontVariationSettings(TextView textView) {
        // Null clears any variation settings and falls back to the font's default axis values.
        textView.setFontVariationSettings(null);
    }

    public static void setFontVariationSettingsOnView(TextView textView, String settings) {
        textView.setFontVariationSettings(settings);
    }

    public static void disableWrapperFocusHighlight(DivViewWrapper divViewWrapper) {
        // Same as disableDefaultFocusHighlight, applied to the DivViewWrapper type.
        divViewWrapper.setDefaultFocusHighlightEnabled(false);
    }
}
