// Stand-in for play-services-basement's BaseGmsClient post-init callback (obfuscated internal, no public API): the request posted when the service broker connects.
package signin;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class StringPair extends ClientRequestBase {

    public StringPair(ClientSettings clientSettings, int requestId, Bundle extras) {
        super(clientSettings, requestId, extras);
    }

    @Override
    public void onResult(ConnectionResult connectionResult) {
    }

    @Override
    public boolean isConnected() {
        return Boolean.TRUE.equals(connected);
    }
}
