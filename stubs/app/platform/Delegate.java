// Stands in for androidx.window's WindowMetricsCalculator (androidx.window is not in the build): the
// delegate VersionedImpl picks by API level.
package app.platform;

public interface Delegate {
}
