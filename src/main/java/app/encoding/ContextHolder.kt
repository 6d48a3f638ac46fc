package app.encoding

import android.content.Context

/**
 * Holds the context that the development platform (Unity, Flutter) is detected from.
 */
class ContextHolder(@JvmField val context: Context)
