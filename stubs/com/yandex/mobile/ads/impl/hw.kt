// Stand-in for the Yandex Mobile Ads debug panel's list adapter: shows the panel's lines.
package com.yandex.mobile.ads.impl

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.yandex.mobile.ads.features.debugpanel.ui.a_2

class hw(private val ui: a_2, private val viewModel: fh2, private val rows: dh2, diff: rh2) :
    ListAdapter<String, dh2.Row>(diff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = rows.a(parent)

    override fun onBindViewHolder(holder: dh2.Row, position: Int) {
        holder.text.text = getItem(position)
    }
}
