package app.state

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import java.util.LinkedHashSet

/**
 * Saved state provider with two variants: variant 0 keeps the names of the
 * classes to restore, variant 1 saves the state of an activity.
 */
class SavedStateRestarter : SavedStateProvider {
    @JvmField
    val variant: Int

    @JvmField
    val target: Any

    /**
     * Variant 0 starts with an empty insertion-ordered set and registers under a fixed key, so the
     * registry calls saveState for it whenever state is saved.
     */
    constructor(registry: SavedStateRegistry) {
        variant = 0
        target = LinkedHashSet<String>()
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    constructor(activity: AppCompatActivity) {
        variant = 1
        target = activity
    }

    public override fun saveState(): Bundle {
        when (variant) {
            0 -> {
                val bundle = bundleOf()
                @Suppress("UNCHECKED_CAST")
                bundle.putStringArrayList("classes_to_restore", ArrayList((target as LinkedHashSet<String>).toList()))
                return bundle
            }

            else -> {
                // Variant 1 always returns an empty bundle.
                val bundle = Bundle()
                // The delegate is only read here; it writes nothing into the bundle.
                (target as AppCompatActivity).delegate.onSaveInstanceState(bundle)
                return bundle
            }
        }
    }
}
