/*
 * Holds the AtomicBoolean that guardedInitJob uses to allow only one run at a time.
 */
package app.connect

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.util.concurrent.atomic.AtomicBoolean

class MainViewModel(application: Application) : AndroidViewModel(application) {
    val initialized = AtomicBoolean(false)
}
