// Stand-in for androidx.emoji2's EmojiEditableFactory (package-private in emoji2-views-helper).
package emojitext

import android.annotation.SuppressLint
import android.text.Editable
import androidx.emoji2.text.SpannableBuilder

/**
 * Unlike emoji2, no constructor loads watcherClass, so newEditable uses Editable.Factory.
 */
class WatcherEditableFactory : Editable.Factory() {
    @SuppressLint("RestrictedApi")
    override fun newEditable(source: CharSequence): Editable {
        val watcher = watcherClass ?: return super.newEditable(source)
        return SpannableBuilder.create(watcher, source)
    }

    companion object {
        @JvmField
        val LOCK = Any()

        @JvmField
        @Volatile
        var instance: Editable.Factory? = null

        @JvmField
        var watcherClass: Class<*>? = null
    }
}
