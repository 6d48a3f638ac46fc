// Stands in for Compose snapshot state under renamed names: ObservableValue and ValueCell are MutableState,
// ObservableFloat is MutableFloatState.
package state

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

typealias ObservableValue = MutableState<Any?>
typealias ValueCell = MutableState<Boolean>
typealias ObservableFloat = MutableFloatState
