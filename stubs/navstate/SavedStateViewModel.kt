// Stands in for androidx.navigation's private NavBackStackEntry.SavedStateViewModel (navigation is not a
// dependency): the ViewModel that keeps an entry's SavedStateHandle.
package navstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(val handle: SavedStateHandle) : ViewModel()
