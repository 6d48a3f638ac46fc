package app.overlay;

import android.view.View;

import com.smartdigimkt.constants.Constants;
import org.json.JSONObject;
import ads.AdView;

/**
 * Click listeners for {@link AdView}'s buttons, chosen by the {@code mode} flag:
 * <ul>
 *   <li><b>mode 0</b> — closes the ad via {@link AdView#closeAd(AdView)}.</li>
 *   <li><b>mode 1</b> — sends event 1 with a JSON payload, then asks the host
 *       to close.</li>
 *   <li><b>mode 2</b> — sends event 1 with a JSON payload.</li>
 *   <li><b>any other mode</b> — toggles the silent state.</li>
 * </ul>
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final AdView host;

    public ButtonClickListener(AdView host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                AdView.closeAd(host);
                break;
            case 1:
                sendCloseEvent(v);
                break;
            case 2:
                sendEvent(v);
                break;
            default:
                toggleSilentMode(v);
                break;
        }
    }

    /**
     * Toggles the silent state and reports the new value to the listener and
     * the silent callback.
     */
    private void toggleSilentMode(View v) {
        // A missing config counts as not silent (2); 1 means currently silent.
        Integer silent = host.config == null
                ? 2
                : (host.config.settings.isSilent() ? 1 : 2);
        // The new state is the opposite of the current one; the listener and callback receive the
        // value before the toggle.
        if (silent.intValue() == 1) {
            host.silentState = 2;
        } else {
            host.silentState = 1;
        }
        if (host.listener != null) {
            host.listener.send(5, silent);
        }
        if (host.silentCallback != null) {
            // The callback's flag is true when the ad was not silent before the click, i.e. it is
            // being silenced now.
            host.silentCallback.onSilentChanged(silent.intValue() == 2);
        }
    }

    /**
     * Sends event 1 with a JSON payload.
     */
    private void sendEvent(View v) {
        // With no listener nothing is sent, and config is not read.
        if (host.listener == null) {
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            // A null config throws here, is caught and logged, and the event is still sent with an
            // empty payload.
            payload.put(Constants.KEY_SILENT, host.config.getSilent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        host.listener.send(1, payload);
    }

    /**
     * Sends event 1 with a JSON payload, then asks the host to close.
     */
    private void sendCloseEvent(View v) {
        if (host.listener != null) {
            JSONObject payload = new JSONObject();
            try {
                payload.put(Constants.KEY_SILENT, host.config.getSilent());
            } catch (Exception e) {
                e.printStackTrace();
            }
            host.listener.send(1, payload);
        }
        // Close is requested even when no listener is set, so the ad closes without reporting.
        host.onCloseRequested();
    }
}
