/*
 * Punycode helpers: the "xn--" prefix as UTF-8 bytes, bias adaptation, and digit-to-character
 * mapping.
 */
package app.punycode;

import okio.ByteString;

public abstract class Punycode {
	public static final ByteString acePrefix;

	static {
		// reading this field makes sure ByteString is initialized first
		ByteString empty = ByteString.EMPTY;
		acePrefix = ByteString.encodeUtf8("xn--");
	}

	/**
	 * Example: adaptBias(10000, 5, false) halves 10000 to 5000 and adds 5000/5 to get 6000; one
	 * loop step gives 171 and 36, and 171*36/209 = 29, so the result is 65. A timeDelta of zero
	 * throws ArithmeticException.
	 */
	public static int adaptBias(int delta, int timeDelta, boolean firstTime) {
		delta = firstTime ? delta / 700 : delta / 2;
		delta += delta / timeDelta;
		timeDelta = 0;

		while (delta > 455) {
			delta /= 35;
			timeDelta += 36;
		}

		return ((delta * 36) / (delta + 38)) + timeDelta;
	}

	/**
	 * Digits 0 to 25 map to 'a' to 'z' and 26 to 35 map to '0' to '9'; a negative digit is not
	 * rejected.
	 */
	public static int digitToChar(int i) {
		if (i < 26) {
			return i + 97;
		}
		if (i < 36) {
			return i + 22;
		}
		throw new IllegalStateException(("unexpected digit: " + i).toString());
	}
}
