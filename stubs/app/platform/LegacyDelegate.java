// Stands in for androidx.window's WindowMetricsCalculator before API 34 (androidx.window is not in the
// build).
package app.platform;

public final class LegacyDelegate implements Delegate {
    public static final LegacyDelegate DEFAULT = new LegacyDelegate();

    private LegacyDelegate() {
    }
}
