// Stand-in for the Yandex Mobile Ads debug panel's view model: takes the screen's events, logs a
// line for each, and hands out the lines (d()) and the actions they lead to (c()).
package com.yandex.mobile.ads.impl

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ro0 : fh2() {
    private val lines = ArrayList<String>()
    private val state = MutableStateFlow(wx(emptyList()))
    private val actions = Channel<ux>(Channel.UNLIMITED)

    fun a(event: tx) {
        lines.add(event.name)
        state.value = wx(lines.toList())
        when (event) {
            is tx.d_2 -> actions.trySend(ux.Close)
            is tx.Share -> actions.trySend(ux.Share(lines.joinToString("\n")))
            else -> Unit
        }
    }

    fun c(): Flow<ux> = actions.receiveAsFlow()

    fun d(): Flow<wx> = state

    override fun a() {
        actions.close()
    }
}
