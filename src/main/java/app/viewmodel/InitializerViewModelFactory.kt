/*
 * A ViewModelProvider.Factory that searches its initializers for one whose clazz equals the
 * requested Kotlin class and calls it with the extras. A class with no registered initializer
 * throws IllegalArgumentException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class InitializerViewModelFactory(vararg val initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: MutableCreationExtras): T {
        val e = modelClass.kotlin
        // find returns the first match in vararg order, so when two initializers share a class,
        // the later one is never used.
        return (
                initializers.find { it.clazz == e }?.initializer?.invoke(extras)
                    ?: throw IllegalArgumentException("No initializer set for given class ${e.simpleName}")
                ) as T
    }
}
