/*
 * Checked exception that wraps a ConnectionResult which carries a resolution. The constructor
 * checks this before storing the result.
 */
package signin;

import com.google.android.gms.common.ConnectionResult;

public final class ResolvableException extends Exception {
    public final ConnectionResult resolution;

    public ResolvableException(ConnectionResult connectionResult) {
        // connectionResult.hasResolution() is evaluated first, so a null result throws
        // NullPointerException before the check runs.
        HealthChecks.require("ResolvableConnectionException can only be created with a connection result containing a resolution.", connectionResult.hasResolution());
        this.resolution = connectionResult;
    }
}
