/*
 * Pairs a view-model class with the function the factory calls to build it.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

class ViewModelInitializer<T : ViewModel>(
    val clazz: KClass<T>,
    val initializer: (extras: MutableCreationExtras) -> T
)
