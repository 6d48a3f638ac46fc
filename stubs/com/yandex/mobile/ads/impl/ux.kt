// Stand-in for the Yandex Mobile Ads debug panel's one-off actions (carried out by vx).
package com.yandex.mobile.ads.impl

sealed class ux {
    object Close : ux()
    class Share(val text: String) : ux()
}
