/*
 * Bundles the lifecycle, saved-state registry and ViewModel store owners into one immutable value.
 * The constructor stores each reference as given, with no null checks, so any of them may be null.
 */
package app.compose;

public final class ComposeOwners {
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final androidx.savedstate.SavedStateRegistryOwner savedStateOwner;
    public final androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner;

    public ComposeOwners(androidx.lifecycle.LifecycleOwner lifecycleOwner, androidx.savedstate.SavedStateRegistryOwner savedStateOwner, androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.savedStateOwner = savedStateOwner;
        this.viewModelStoreOwner = viewModelStoreOwner;
    }
}
