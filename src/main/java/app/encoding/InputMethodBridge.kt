package app.encoding

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Reaches the input method manager for [view], looked up on first use.
 */
class InputMethodBridge(val view: View) {
    val inputMethodManager: InputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}
