// Stand-in for the Google Play services int-enum helper (obfuscated internal, no public API): maps a wire value to its 1-based enum index.
package common;

public final class AppContext {

    private AppContext() {
    }

    public static int toIndex(int value) {
        return value + 1;
    }
}
