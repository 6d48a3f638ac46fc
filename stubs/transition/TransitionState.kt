// Stands in for a Compose transition's state pair (the current state read from a snapshot source, the
// target held in a MutableState), under a renamed name.
package transition

import androidx.compose.runtime.MutableState

class TransitionState(val source: Source, val target: MutableState<Any?>) {
    fun interface Source {
        fun read(): Any?
    }
}
