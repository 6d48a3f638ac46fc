// Stands in for androidx.lifecycle's internal ViewModelStoreOwner.savedStateHandlesVM (lifecycle-viewmodel-
// savedstate 2.8.7): the ViewModel that keeps each key's SavedStateHandle.
package lifecycle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

object SavedStateHandleSupport {
    class SavedStateHandlesVM : ViewModel() {
        val handles = mutableMapOf<String, SavedStateHandle>()
    }

    fun getSavedStateHandlesVM(owner: ViewModelStoreOwner): SavedStateHandlesVM =
        ViewModelProvider.create(owner, viewModelFactory { initializer { SavedStateHandlesVM() } })
            .get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class)
}
