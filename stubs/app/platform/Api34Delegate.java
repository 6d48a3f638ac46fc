// Stands in for androidx.window's WindowMetricsCalculator of API 34 and later (androidx.window is not
// in the build).
package app.platform;

public final class Api34Delegate implements Delegate {
    public static final Api34Delegate INSTANCE = new Api34Delegate();

    private Api34Delegate() {
    }
}
