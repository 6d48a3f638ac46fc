package app.encoding

import android.content.Context

/** Resolves a string resource by its name; "" when there is none. */
object ModalContainer {
    @JvmStatic
    fun resolve(context: Context, key: String): String {
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id == 0) "" else context.getString(id)
    }
}
