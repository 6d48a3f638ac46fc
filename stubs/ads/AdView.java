// Stands in for the smartdigimkt (renamed Mintegral) ad SDK's reward video view (bundled SDK, no
// registry serves it): the state that its click, countdown and player callbacks read and change.
// Nothing is played; events go to the listener that the host sets.
package ads;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.smartdigimkt.item.AdItem;

public class AdView extends RelativeLayout {

    /** Receives the view's events (code, payload). */
    public interface EventSender {
        void send(int code, Object data);
    }

    public interface SilentCallback {
        void onSilentChanged(boolean silent);
    }

    /** The playback of the current campaign. */
    public static class Session {
        private AdItem currentItem;
        private int position;
        private int state;
        private boolean finished;

        public Session(AdItem item) {
            currentItem = item;
        }

        public AdItem getCurrentItem() {
            return currentItem;
        }

        public void seekTo(int positionMs) {
            position = positionMs;
        }

        public int getPosition() {
            return position;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    public static class Settings {
        private boolean silent;

        public boolean isSilent() {
            return silent;
        }
    }

    public static class Config {
        public final Settings settings = new Settings();

        /** 1 when muted, 2 when not. */
        public int getSilent() {
            return settings.isSilent() ? 1 : 2;
        }
    }

    public final Context context;
    public Session session;
    public Config config;
    public EventSender listener;
    public EventSender progressListener;
    public SilentCallback silentCallback;
    public View closeButton;
    public View paddingTarget;
    public final Animation fadeIn = new AlphaAnimation(0f, 1f);
    public Runnable countdownRunnable;

    public boolean alertShowing;
    public int alertType;
    public boolean isPlayable;
    public boolean sent;
    public boolean skipRequested;
    public boolean skippable;
    public int countdown;
    public boolean canClose;
    public int silentState;
    public boolean loading;
    public boolean finishedFlag;
    public boolean pendingClose;
    public boolean closed;
    public boolean coverShown;

    public AdView(Context context) {
        super(context);
        this.context = context;
        fadeIn.setDuration(300L);
    }

    public Object buildEventData(boolean playable) {
        return "{\"playable\":" + playable + "}";
    }

    public void onSkip() {
        closeAd(this);
    }

    public void onCountdownEnd() {
        canClose = true;
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    public void onCloseRequested() {
        closeAd(this);
    }

    public void setShowingAlertViewCover(boolean showing) {
        alertShowing = showing;
    }

    public void finishAd() {
        if (session != null) {
            session.setFinished(true);
        }
    }

    public void onPlaybackDone() {
        if (pendingClose) {
            closeAd(this);
        }
    }

    public void setCover(boolean shown) {
        coverShown = shown;
    }

    public static void closeAd(AdView view) {
        view.closed = true;
        view.setVisibility(View.GONE);
    }

    public static int currentPosition(AdView view) {
        return view.session == null ? 0 : view.session.getPosition();
    }
}
