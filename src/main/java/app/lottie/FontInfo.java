/*
 * Immutable pair of a font family name and an ascent value.
 */
package app.lottie;

public final class FontInfo {
	public final String family;
	public final float ascent;

	public FontInfo(String str, float f) {
		this.family = str;
		this.ascent = f;
	}
}
