// Stand-in for the Yandex Mobile Ads debug panel's row factory: one TextView per line.
package com.yandex.mobile.ads.impl

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.features.debugpanel.ui.a_2

class dh2(private val ui: a_2, private val viewModel: fh2) {
    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    fun a(parent: ViewGroup): Row = Row(TextView(parent.context).apply { setPadding(32, 16, 32, 16) })
}
