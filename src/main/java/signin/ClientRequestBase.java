/*
 * Abstract base for a client request. It holds the client settings (the same reference in two
 * fields), a request id, extras, a boxed connected flag starting at TRUE and a pending flag
 * starting at false. Subclasses supply onResult and isConnected.
 */
package signin;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;

public abstract class ClientRequestBase {
    public final ClientSettings clientSettingsCopy;
    public final ClientSettings clientSettings;
    public final int requestId;
    public final Bundle extras;
    public Boolean connected;
    public boolean pending;

    public ClientRequestBase(ClientSettings clientSettings, int requestId, Bundle extras) {
        // Throws NullPointerException before any field is assigned if the settings are null.
        Objects.requireNonNull(clientSettings);
        this.clientSettings = clientSettings;
        Boolean connectedDefault = Boolean.TRUE;
        // Both fields point to the same object, so a change made through one is seen through the
        // other.
        this.clientSettingsCopy = clientSettings;
        // connected is a boxed Boolean, so it can later hold null as well as TRUE or FALSE.
        this.connected = connectedDefault;
        this.pending = false;
        this.requestId = requestId;
        this.extras = extras;
    }

    public abstract void onResult(ConnectionResult connectionResult);

    public abstract boolean isConnected();
}
