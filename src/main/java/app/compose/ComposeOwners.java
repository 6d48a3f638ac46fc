package app.compose;

/**
 * Holds the lifecycle, saved-state and view-model-store owners together; each reference is set
 * once in the constructor.
 */
public final class ComposeOwners {
    public final androidx.lifecycle.y_2 lifecycleOwner;
    public final app.state.SavedStateOwner savedStateOwner;
    public final androidx.lifecycle.i0_2 viewModelStoreOwner;

    public ComposeOwners(androidx.lifecycle.y_2 lifecycleOwner, app.state.SavedStateOwner savedStateOwner, androidx.lifecycle.i0_2 viewModelStoreOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.savedStateOwner = savedStateOwner;
        this.viewModelStoreOwner = viewModelStoreOwner;
    }
}
