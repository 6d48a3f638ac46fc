/*
 * Reads float attributes from an Android XML element through a TypedArray and collects each
 * array's changing-configuration bits in config.
 */
package app.vector

import app.dispatch.TaggedDispatcher
import androidx.core.content.res.TypedArrayUtils as AttributeUtils
import android.content.res.TypedArray
import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(
    val parser: XmlPullParser,
) {
    val buffer =
        TaggedDispatcher(8, false).apply {
            target = FloatArray(64)
        }

    var config = 0

    fun readFloatAttribute(
        array: TypedArray,
        name: String,
        index: Int,
        fallback: Float,
    ): Float {
        // Falls back when the current XML element lacks the named attribute, even if the
        // TypedArray holds a value at that index.
        val value =
            if (AttributeUtils.hasAttribute(parser, name)) array.getFloat(index, fallback) else fallback
        addConfigChanges(array.changingConfigurations)
        return value
    }

    fun addConfigChanges(value: Int) {
        // Bits only accumulate: ORing 0x1 and then 0x4 gives 0x5, and repeated bits change
        // nothing.
        config = config or value
    }

    /**
     * Equality and hash cover parser and config only; buffer is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (parser != other.parser) return false
        return config == other.config
    }

    override fun hashCode(): Int {
        var result = parser.hashCode()
        result = 31 * result + config
        return result
    }

    override fun toString(): String =
        "AndroidVectorParser(xmlParser=$parser, config=$config)"
}
