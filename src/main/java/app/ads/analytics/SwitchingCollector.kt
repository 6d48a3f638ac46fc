/*
 * Adapts one upstream flow for a downstream collector, choosing a fixed per-instance rule by
 * caseIndex. Each emitted value is cast to the type that rule expects, then mapped to a derived
 * value or dropped before it reaches delegate. Nothing is kept between calls, so each emission is
 * handled on its own. A value of the wrong type makes the cast throw inside emit.
 */
package app.ads.analytics

import T1.a0_2
import T1.d_2
import T1.m0_2
import T1.v0_2
import T1.w0_2
import android.content.Intent
import androidx.datastore.preferences.core.Preferences
import app.config.ProfileStatus
import app.connect.ConnectModel
import app.connect.LoadStatus
import app.connect.VpUiState
import app.country.GroupList
import app.events.EventActions
import app.media.MediaItem
import app.server.ServerInfo
import app.settings.IntKeys
import app.settings.StringKeys
import app.ui.ContentHolder
import kotlinx.coroutines.flow.FlowCollector
import service.remote.ProgressListener

/**
 * Flow collector that applies one of several fixed transformations or filters,
 * selected by [caseIndex], before forwarding the result to [delegate].
 */
class SwitchingCollector(
    @JvmField val delegate: FlowCollector<Any?>,
    @JvmField val caseIndex: Int,
) : FlowCollector<Any?> {

    constructor(delegate: FlowCollector<Any?>, owner: ConnectModel, caseIndex: Int) : this(delegate, caseIndex)

    override suspend fun emit(value: Any?) {
        // Values 0 to 23 pick a listed rule; any other index, negative ones included, falls to the
        // final GroupList filter.
        when (caseIndex) {
            0 -> {
                val preferences = value as Preferences
                // Ad types with no stored name, or with a name the parser rejects, are left out,
                // so the map may be empty; a repeated type keeps its last parsed entry.
                val ads = buildMap<String, AdLoad> {
                    for (adType in AdRegistry.adTypes) {
                        val adTypeName: String? = preferences[AdSetting.key(adType)]
                        if (adTypeName != null) {
                            val adLoad: AdLoad? = AdLoadParser.parse(adTypeName)
                            if (adLoad != null) {
                                put(adType, adLoad)
                            }
                        }
                    }
                }
                delegate.emit(ads)
            }
            1 -> {
                val visible: List<MediaItem> = (value as List<MediaItem>).filter { !it.isHidden }
                delegate.emit(visible)
            }
            2 -> {
                // Only true is forwarded; false emissions are dropped.
                if (value as Boolean) {
                    delegate.emit(value)
                }
            }
            3 -> {
                val videos: List<MediaItem> = (value as List<MediaItem>).filter { it.type == "video_2" }
                delegate.emit(videos)
            }
            4 -> {
                // Emits true only for the screen-on action; every other action, or a null action,
                // gives false.
                val flag: Boolean = (value as Intent).action == EventActions.ACTION_SCREEN_ON
                delegate.emit(flag)
            }
            5 -> {
                if ((value as ProfileStatus) == ProfileStatus.Success) {
                    delegate.emit(value)
                }
            }
            6 -> {
                // Maps the selection ordinal 0, 1, 2 to null, 0 and 1 in that order; a fourth
                // ordinal would throw.
                val holder: ContentHolder<Int?> = when ((value as VpUiState).selection.ordinal) {
                    0 -> ContentHolder(null)
                    1 -> ContentHolder(0)
                    2 -> ContentHolder(1)
                    else -> throw NoWhenBranchMatchedException()
                }
                delegate.emit(holder)
            }
            7 -> {
                delegate.emit((value as VpUiState).isActive)
            }
            8 -> {
                delegate.emit((value as VpUiState).isExpanded)
            }
            9 -> {
                // Every state maps to true
                value as VpUiState
                // The cast still throws on a value that is not a VpUiState.
                delegate.emit(true)
            }
            10 -> {
                val state = value as VpUiState
                val server = state.server
                val status = state.status
                // A non-null server is always wrapped, whatever the status; without a server,
                // Loading gives a holder of null and every other status uses the no-argument
                // holder.
                val holder: ContentHolder<ServerInfo?> = when {
                    server != null && status != LoadStatus.Ready -> ContentHolder(server)
                    server != null -> ContentHolder(server)
                    status == LoadStatus.Error -> ContentHolder()
                    status == LoadStatus.Loading -> ContentHolder(null)
                    else -> ContentHolder()
                }
                delegate.emit(holder)
            }
            11 -> {
                delegate.emit((value as VpUiState).items)
            }
            12 -> {
                val state = value as VpUiState
                // Falls back to an empty name when the server or its country is missing.
                val name: String = state.server?.country?.name ?: ""
                delegate.emit(name)
            }
            13 -> {
                delegate.emit((value as VpUiState).server)
            }
            14 -> {
                delegate.emit((value as VpUiState).status)
            }
            15 -> {
                // The nullable cast lets null through the cast, and null is then dropped.
                if ((value as ProgressListener?) != null) {
                    delegate.emit(value)
                }
            }
            16 -> {
                val state = value as v0_2<*>
                // One subtype's b is thrown, another's b is forwarded, and the other two throw
                // IllegalStateException, so only one subtype ever reaches delegate.
                val data: Any? = when (state) {
                    is m0_2<*> -> throw state.b
                    is d_2<*> -> state.b
                    is a0_2<*>, is w0_2<*> -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                delegate.emit(data)
            }
            17 -> {
                // Zero and negative values are dropped; for example, 5 passes and 0 does not.
                if ((value as Long) > 0L) {
                    delegate.emit(value)
                }
            }
            18 -> {
                // A missing string key becomes an empty string, so downstream never sees null.
                val resolved: String = (value as Preferences)[StringKeys.KEY] ?: ""
                delegate.emit(resolved)
            }
            19 -> {
                // A missing count reads as 0.
                val count: Int = (value as Preferences)[IntKeys.KEY] ?: 0
                delegate.emit(count)
            }
            20 -> {
                // Only -1 is filtered out; 0 and other negatives still pass.
                if ((value as Int) != -1) {
                    delegate.emit(value)
                }
            }
            21 -> {
                // Only exactly 1 maps to true; 0, 2 or -1 all give false.
                val flag: Boolean = (value as Int) == 1
                delegate.emit(flag)
            }
            22 -> {
                val flag: Boolean = (value as Intent).action == EventActions.ACTION_SCREEN_ON
                delegate.emit(flag)
            }
            23 -> {
                // Forwards positive ints only, unlike case 20, which keeps 0.
                if ((value as Int) > 0) {
                    delegate.emit(value)
                }
            }
            else -> {
                // Uses equality with GroupList.EMPTY, so a list equal to it is dropped as well.
                if ((value as GroupList) != GroupList.EMPTY) {
                    delegate.emit(value)
                }
            }
        }
    }

}
