// Stands in for androidx.compose.ui.text.platform.style.ShaderBrushSpan (internal to Compose ui-text 1.7.5):
// a text span that paints with a ShaderBrush once the text size is known.
package span

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush

/**
 * This is not a CharacterStyle, so it paints nothing, unlike Compose's span, which sets the
 * paint's shader.
 */
class ShaderBrushSpan(val shaderBrush: ShaderBrush, val alpha: Float) {
    val size = mutableStateOf(Size.Unspecified)
}
