// Stands in for a Compose foundation holder (R8 renamed it) of the pressed and dragged interaction states.
package interaction

import androidx.compose.runtime.State

class InteractionState(val pressed: State<Boolean>, val dragged: State<Boolean>)
