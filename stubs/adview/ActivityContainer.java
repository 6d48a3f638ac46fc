// Stands in for the Mintegral SDK's reward-video container (MBTempContainer, bundled SDK, no registry serves it): the
// host that the app/container callbacks hang off. No web view, no video and no network: the page "loads" at once,
// JS messages, video events and volume changes are fed in through the dispatch methods below, and the container
// hands them to the project's handlers (JsMessageHandler, VideoAdEventHandler, RedirectWebClient,
// ContainerTimeoutTask, VolumeListener, JsCallbackBridge).
package adview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.container.ContainerTimeoutTask;
import app.container.JsCallbackBridge;
import app.container.JsMessageHandler;
import app.container.RedirectWebClient;
import app.container.VideoAdEventHandler;
import app.container.VolumeListener;

import com.smartdigimkt.click.ClickHandler;
import com.smartdigimkt.jscommon.JsCommon;
import com.smartdigimkt.jscommon.JsContainerModule;
import com.smartdigimkt.jscommon.JsVideoModule;
import com.smartdigimkt.model.Campaign;
import com.smartdigimkt.tracking.EventTracker;

import player.PlayerView;
import player.VideoPanel;

public class ActivityContainer extends FrameLayout {
    // Read (and unused) by the SDK's own callbacks where the real container's log tag stood.
    public static int staticValue;

    public long loadTimeoutMillis = 5000L;
    public long connectTimeoutMillis = 5000L;

    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ContainerAdListener adListener;
    public Campaign campaign;
    public EventTracker eventTracker = new EventTracker();
    public PlayerView playerView = new PlayerView();
    public VideoPanel videoPanel = new VideoPanel();
    public ClickHandler clickHandler;
    public String clickExtra = "";
    public View coverView;

    public Runnable loadTimeoutTask;
    public Runnable connectTimeoutTask;
    public Runnable pendingTask;

    public int pendingErrorCode;
    public int alertWindowStatus;
    public int completeInfo;
    public boolean adShown;
    public boolean completed;
    public boolean videoStarted;
    public boolean redirectionDone;
    public boolean interacted;

    // State of the stand-in itself.
    public boolean jsEnabled = true;
    public boolean parseAlertStatus = true;
    public boolean endcardAvailable;
    public boolean endcardReady;
    public boolean finishable = true;
    public boolean redirecting;
    public boolean closed;
    public int lastErrorCode;
    public String lastErrorMessage;

    private final ActivityProxy activityProxy = new ActivityProxy();
    private final VideoInfo videoInfo = new VideoInfo();
    private final JsCommon jsCommon;
    private final JsContainerModule jsContainerModule = new JsContainerModule();
    private final JsVideoModule jsVideoModule = new JsVideoModule();

    public final JsMessageHandler h5MessageHandler;
    public final JsMessageHandler videoMessageHandler;
    public final VideoAdEventHandler containerMessageHandler;
    public final VolumeListener volumeListener;
    public final JsCallbackBridge jsCallback = new JsCallbackBridge();

    public ActivityContainer(Activity activity, Campaign campaign, ContainerAdListener adListener) {
        super(activity);
        this.activity = activity;
        this.campaign = campaign;
        this.adListener = adListener;
        this.jsCommon = new JsCommon(campaign);
        this.coverView = new View(activity);
        addView(coverView);
        this.loadTimeoutTask = new ContainerTimeoutTask(this, 0);
        this.connectTimeoutTask = new ContainerTimeoutTask(this, 1);
        this.pendingTask = new ContainerTimeoutTask(this, 2);
        this.h5MessageHandler = new JsMessageHandler(this, 0);
        this.videoMessageHandler = new JsMessageHandler(this, 1);
        this.containerMessageHandler = new VideoAdEventHandler(this, activity, campaign);
        this.volumeListener = new VolumeListener(this);
        this.jsCallback.callback = campaign;
    }

    /** Raises the cover and arms the load and connect timeouts, as the real container does before its page loads. */
    public void startTimeouts() {
        new ContainerTimeoutTask(this, 4).run();
        handler.postDelayed(loadTimeoutTask, loadTimeoutMillis);
        handler.postDelayed(connectTimeoutTask, connectTimeoutMillis);
    }

    /** Starts the container: timeouts armed, then the mock page finishes loading and the JS bridge is ready. */
    public void load() {
        startTimeouts();
        jsCommon.setTrackingListener(new RedirectWebClient(this));
        jsCommon.trackingListener.onLoadFinished();
        jsCommon.trackingListener.onReady();
        jsCallback.onLoaded();
    }

    /** A message from the video module (play start 10, error 12, complete 121, close 16 …). */
    public void dispatchVideoMessage(int msgId, Object data) {
        videoMessageHandler.onJsMessage(msgId, data);
    }

    /** A message from the container module (close 103/104, clicks 105/106/108/113/126/128/131, end card 117). */
    public void dispatchContainerMessage(int msgId, Object data) {
        containerMessageHandler.onJsMessage(msgId, data);
    }

    public ActivityProxy getActivityProxy() {
        return activityProxy;
    }

    public JsCommon getJSCommon() {
        return jsCommon;
    }

    public JsContainerModule getJSContainerModule() {
        return jsContainerModule;
    }

    public JsVideoModule getJSVideoModule() {
        return jsVideoModule;
    }

    public void fail(int code, String message) {
        lastErrorCode = code;
        lastErrorMessage = message;
        handler.removeCallbacks(loadTimeoutTask);
        handler.removeCallbacks(connectTimeoutTask);
        jsCallback.onShowFailed(code, message, "");
        if (adListener != null) {
            adListener.onShowFail(message);
        }
    }

    public static View getHostView(ActivityContainer container) {
        return container.activity != null ? container : null;
    }

    public static Activity getHostActivity(ActivityContainer container) {
        return container.activity;
    }

    public static Activity getContainerActivity(ActivityContainer container) {
        return container.activity;
    }

    public static boolean isJsEnabled(ActivityContainer container) {
        return container.jsEnabled;
    }

    public static boolean shouldParseAlertStatus(ActivityContainer container) {
        return container.parseAlertStatus;
    }

    public static VideoInfo getVideoInfo(ActivityContainer container) {
        return container.videoInfo;
    }

    public static boolean isEndcardAvailable(ActivityContainer container) {
        return container.endcardAvailable;
    }

    public static boolean isEndcardReady(ActivityContainer container) {
        return container.endcardReady;
    }

    public static boolean isFinishable(ActivityContainer container) {
        return container.finishable;
    }

    public static Campaign getCurrentAd(ActivityContainer container) {
        return container.campaign;
    }

    public static void onRedirectDone(ActivityContainer container) {
        container.redirecting = true;
    }

    public static void resetRedirect(ActivityContainer container) {
        container.redirecting = false;
    }

    /** Closes the ad: the close is reported to the JS callback and the host activity is finished. */
    public static void closeAd(ActivityContainer container) {
        if (container.closed) {
            return;
        }
        container.closed = true;
        container.handler.removeCallbacksAndMessages(null);
        container.jsCallback.onClosed("");
        if (container.activity != null) {
            container.activity.finish();
        }
    }
}
