/*
 * Holds one Compose TextStyle in a final field set at construction.
 */
package app.ui3;

import androidx.compose.ui.text.TextStyle;

public final class TextStyleWrapper {
    public final TextStyle wrapped;

    public TextStyleWrapper(TextStyle textStyle) {
        this.wrapped = textStyle;
    }
}
