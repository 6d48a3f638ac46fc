// Stand-in for the Yandex Mobile Ads debug panel's list view: puts the adapter on the layout's
// list and hands it each new state's lines.
package com.yandex.mobile.ads.impl

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.R_2
import com.yandex.mobile.ads.features.debugpanel.ui.a_2

class xx(activity: Activity, private val ui: a_2, private val viewModel: fh2, layoutManager: LinearLayoutManager, private val adapter: hw) {
    init {
        val list = activity.findViewById<RecyclerView>(R_2.id.debug_panel_list)!!
        list.layoutManager = layoutManager
        list.adapter = adapter
    }

    fun a(state: wx) {
        adapter.submitList(state.lines)
    }
}
