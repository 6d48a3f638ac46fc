// Stands in for androidx.navigation.NavBackStackEntry and its internal impl (navigation is not a
// dependency): what is read to build the entry's SavedStateHandle.
package navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class NavBackStackEntry(val impl: Impl) {
    class Impl(
        val entry: ViewModelStoreOwner,
        val lifecycle: Lifecycle,
        val defaultFactory: Lazy<ViewModelProvider.Factory>
    ) {
        var isSavedStateRestored = false
    }
}
