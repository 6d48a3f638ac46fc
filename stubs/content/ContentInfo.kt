// Stands in for androidx.core ContentInfoCompat's internal BuilderCompat / Compat interfaces and the compat
// holder.
package content

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

interface ContentInfoBuilder {
    fun build(): ContentInfoHolder
    fun setLinkUri(uri: Uri)
    fun setFlags(i: Int)
    fun setExtras(bundle: Bundle?)
}

interface ContentInfoView {
    fun getContentInfo(): ContentInfo
    fun getSource(): Int
    fun getClip(): ClipData
    fun getFlags(): Int
}

class ContentInfoHolder(val view: ContentInfoView)
