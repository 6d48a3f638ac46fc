// Stand-in for the Yandex Mobile Ads debug panel's controller: holds the panel's view model;
// a() is what the screen clears when it goes, b() what it shows.
package com.yandex.mobile.ads.impl

import android.content.Context

class uw(context: Context) {
    private val viewModel = ro0()

    fun a(): fh2 = viewModel

    fun b(): ro0 = viewModel
}
