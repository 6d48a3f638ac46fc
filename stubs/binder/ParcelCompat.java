// Stand-in for the Google Play services parcel helper (obfuscated GMS internal, no public API): the static its proxies read when they load it.
package binder;

public final class ParcelCompat {
    public static int tag;

    private ParcelCompat() {
    }
}
