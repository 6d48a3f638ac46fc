/*
 * Shares an ArrayCache and packs the character at i, shifted left by 7, plus the character at i+1
 * into one int.
 */
package app.punycode;

import app.event.ArrayCache;

public abstract class PunycodeTables {
    public static final ArrayCache cache = new ArrayCache(10);

    public static final int charPair(int i, String s) {
        return (s.charAt(i) << 7) + s.charAt(i + 1);
    }
}
