// Stands in for androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode (internal to Compose
// foundation 1.7.5): the text node whose substitution is cleared before it is invalidated.
package text

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode

abstract class TextNode : Modifier.Node(), LayoutModifierNode, DrawModifierNode, SemanticsModifierNode {
    var substitution: Any? = null
}
