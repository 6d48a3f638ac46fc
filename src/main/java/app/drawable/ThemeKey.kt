/*
 * Keys an entry by theme and resource id together, so the same id under two themes gives two
 * distinct keys; equality and hash both check the theme first, then the id.
 */
package app.drawable

import android.content.res.Resources
import java.lang.Integer

class ThemeKey(
    val resourceId: Int,
    val theme: Resources.Theme
) {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is ThemeKey) {
            return false
        }
        val other = obj
        if (this.theme != other.theme) {
            return false
        }
        return this.resourceId == other.resourceId
    }

    override fun hashCode(): Int {
        return this.theme.hashCode() * 31 + Integer.hashCode(this.resourceId)
    }

    override fun toString(): String {
        return "Key(theme=" + this.theme + ", id=" + this.resourceId + ')'
    }
}
