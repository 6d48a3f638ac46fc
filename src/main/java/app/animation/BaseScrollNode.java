/*
 * Abstract base combining a Compose Modifier.Node with the LayoutModifierNode role.
 */
package app.animation;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.LayoutModifierNode;

public abstract class BaseScrollNode extends Modifier.Node implements LayoutModifierNode {
}
