/*
 * Holds one glyph's shapes, character, size, font family and style, and hashes only the character,
 * style and family.
 */
package app.lottie;

import java.util.ArrayList;

public final class CharacterKey {
	public final ArrayList shapes;
	public final char character;
	public final double size;
	public final String fontFamily;
	public final String style;

	public CharacterKey(ArrayList list, char ch, double size, String str, String str2) {
		this.shapes = list;
		this.character = ch;
		this.size = size;
		this.fontFamily = str;
		this.style = str2;
	}

	public static int hash(char c, String str, String str2) {
		return str2.hashCode() + ((c * 31) + str.hashCode()) * 31;
	}

	@Override
	public final int hashCode() {
		// Style is passed as the second argument and family as the third, so callers of hash must
		// use the same order.
		return hash(this.character, this.style, this.fontFamily);
	}
}
