// Stand-in for the Yandex Mobile Ads debug panel's list diff callback (lines are compared by text).
package com.yandex.mobile.ads.impl

import androidx.recyclerview.widget.DiffUtil

class rh2 : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
