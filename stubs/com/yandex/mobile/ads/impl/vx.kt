// Stand-in for the Yandex Mobile Ads debug panel's action handler: closes the panel or shares its lines.
package com.yandex.mobile.ads.impl

import android.app.Activity
import android.content.Intent

class vx(private val activity: Activity) {
    fun a(action: ux) {
        when (action) {
            is ux.Close -> activity.finish()
            is ux.Share -> activity.startActivity(
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, action.text), null)
            )
        }
    }
}
