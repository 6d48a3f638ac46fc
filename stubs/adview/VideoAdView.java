// Stands in for the Mintegral SDK's reward-video view (MBridgeVideoView, bundled SDK, no registry serves it): the
// host that the app/video/ui listeners hang off. No video and no network: the view has plain child views with the
// project's listeners attached, so performClick() on them, or startCountdown(), drives the project's code; events go
// to notifyListener.
package adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.video.ui.CountdownRunnable;
import app.video.ui.EndCardClickListener;
import app.video.ui.PlayClickListener;
import app.video.ui.VideoClickListener;
import app.video.ui.WebViewEventListener;
import app.video.ui.ZoomInListener;
import app.video.ui.ZoomOutListener;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.mbsignalcommon.commonwebview.CollapsibleWebView;

import kotlin.jvm.internal.Ref;

import player.PlayerView;

public class VideoAdView extends FrameLayout {
    public static int VIEW_FLAGS = 0;

    public CampaignEx campaign;
    public NotifyListener notifyListener;
    public NotifyListener containerListener;
    public Context context;
    public String adUnitId = "";
    public boolean renderReported;
    public PlayerView player = new PlayerView();
    public InteractionTracker interactionTracker = new InteractionTracker();

    public View overlayView;
    public View collapsedView;
    public View webViewContainer;
    public CollapsibleWebView collapsibleWebView;
    public int toolbarTopMargin = 48;

    public boolean delayPassed;
    public int countdownSeconds;
    public Runnable countdownTask;

    public boolean rewardAlertEnabled;
    public boolean closeClicked;
    public boolean closeNotified;
    public boolean closeAllowed;
    public boolean playbackFinished;
    public int soundState = 1;

    // State of the stand-in itself.
    public boolean playing = true;
    public boolean closed;
    public int videoClicks;
    public int templateClicks;
    public String lastClickSource;

    // Child views wired to the project's listeners.
    public final View closeButton;
    public final TextView playButton;
    public final View muteButton;
    public final View videoArea;
    public final View baitButton;
    public final View collapseButton;

    public final ZoomInListener zoomInListener;
    public final ZoomOutListener zoomOutListener;
    public final WebViewEventListener renderListener;

    // Posted work runs on the main looper even while the view is not attached to a window.
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Android's View.post keeps a detached view's actions queued until the view is attached. This
     * stub posts straight to the main looper, so the countdown runs without a window.
     */
    @Override
    public boolean post(Runnable action) {
        return mainHandler.post(action);
    }

    @Override
    public boolean postDelayed(Runnable action, long delayMillis) {
        return mainHandler.postDelayed(action, delayMillis);
    }

    @Override
    public boolean removeCallbacks(Runnable action) {
        mainHandler.removeCallbacks(action);
        return true;
    }

    public VideoAdView(Context context, CampaignEx campaign, NotifyListener notifyListener) {
        super(context);
        this.campaign = campaign;
        this.notifyListener = notifyListener;
        this.containerListener = notifyListener;
        this.context = context;
        overlayView = addChild(new View(context));
        collapsedView = addChild(new View(context));
        webViewContainer = addChild(new FrameLayout(context));
        collapsibleWebView = new CollapsibleWebView(context);
        ((FrameLayout) webViewContainer).addView(collapsibleWebView);
        countdownTask = new CountdownRunnable(this, 2);

        closeButton = addChild(new View(context));
        closeButton.setOnClickListener(new EndCardClickListener(this));
        Ref.ObjectRef<VideoAdView> self = new Ref.ObjectRef<>();
        self.element = this;
        playButton = (TextView) addChild(new TextView(context));
        playButton.setOnClickListener(new PlayClickListener(self));
        collapseButton = addChild(new View(context));
        collapseButton.setOnClickListener(new VideoClickListener(this, 0));
        baitButton = addChild(new View(context));
        baitButton.setOnClickListener(new VideoClickListener(this, 1));
        videoArea = addChild(new View(context));
        videoArea.setOnClickListener(new VideoClickListener(this, 2));
        muteButton = addChild(new View(context));
        muteButton.setOnClickListener(new VideoClickListener(this, 4));
        zoomInListener = new ZoomInListener(this);
        zoomOutListener = new ZoomOutListener(this);
        renderListener = new WebViewEventListener(this);
    }

    private View addChild(View view) {
        addView(view);
        return view;
    }

    /** Starts the close countdown: one tick a second; at zero closing is allowed. */
    public void startCountdown(int seconds) {
        countdownSeconds = seconds;
        removeCallbacks(countdownTask);
        post(countdownTask);
        postDelayed(new CountdownRunnable(this, 1), 3000L);
        postDelayed(new CountdownRunnable(this, 0), 1000L * seconds);
    }

    public void onCountdownFinished() {
        closeAllowed = true;
    }

    /** The video reached its end. */
    public void finishPlayback() {
        playbackFinished = true;
        playing = false;
    }

    public void resumeVideo() {
        playing = true;
    }

    public void pauseVideo() {
        playing = false;
    }

    public void handleVideoClick() {
        videoClicks++;
    }

    public void closeView() {
        closed = true;
        setVisibility(GONE);
    }

    public String buildCloseData(boolean finished) {
        return "{\"complete\":" + (finished ? 1 : 0) + "}";
    }

    public String getUnitId() {
        return adUnitId;
    }

    // The click position handed to the H5 page when the web view counts as clicked.
    public org.json.JSONObject buildClickJson(int type) {
        return player.buildH5JsonObject(type);
    }

    public static void handleTemplateClick(VideoAdView view) {
        view.templateClicks++;
        if (view.notifyListener != null) {
            view.notifyListener.a(1, "template_click");
        }
    }

    public static void triggerClick(VideoAdView view, String source) {
        view.lastClickSource = source;
        if (view.notifyListener != null) {
            view.notifyListener.a(1, source);
        }
    }
}
