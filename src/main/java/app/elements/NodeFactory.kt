package app.elements

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

/**
 * A modifier element that creates its node once and updates it when the element changes.
 */
typealias NodeFactory = ModifierNodeElement<Modifier.Node>
