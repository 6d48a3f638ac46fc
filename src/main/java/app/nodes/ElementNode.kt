package app.nodes

import androidx.compose.ui.Modifier

/**
 * The node that a modifier element creates.
 */
typealias ElementNode = Modifier.Node
