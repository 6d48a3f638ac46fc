/*
 * Pairs a vector image with configuration flags as a value object, so two entries are equal, hash
 * alike and print alike when both image and flags match.
 */
package app.drawable

import androidx.compose.ui.graphics.vector.ImageVector as VectorImage
import java.lang.Integer

class ImageVectorEntry(
    val imageVector: VectorImage,
    val configFlags: Int
) {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is ImageVectorEntry) {
            return false
        }
        val other = obj
        if (imageVector != other.imageVector) {
            return false
        }
        return this.configFlags == other.configFlags
    }

    override fun hashCode(): Int {
        // Hash is the image hash times 31 plus the flags' hash, using the same two fields as
        // equals.
        return imageVector.hashCode() * 31 + Integer.hashCode(this.configFlags)
    }

    override fun toString(): String {
        return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ')'
    }
}
