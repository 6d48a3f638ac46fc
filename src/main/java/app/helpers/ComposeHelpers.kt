/*
 * Collects general helpers around one theme: looping over array-like script values, building the
 * language-picker and usage-card screens, and working with bytes, locales, views and navigation.
 * filterArrayItems and reduceArray walk a d_2 by index and call a resolved callback on each
 * position they accept. LocalePickerScreen passes view-model state down through LabelledIconButton
 * or a Scaffold into LocaleListScaffold, and from there into one LocaleDetailRow per language.
 * readAllBytes fills a deque of growing chunks and hands it to concatDequeBytes. storeAppLocales
 * and readAppLocales share one XML record file, so anything written by one must stay readable by
 * the other.
 */
package app.helpers

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.Xml
import android.view.View
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.relocation.BringIntoViewModifierNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.protobuf.ByteString
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.get
import app.R
import app.ads.AdBanner
import app.ads.AdBannerState
import app.ads.rememberAdBannerState
import app.concurrent.ScheduledTask
import app.concurrent.WorkQueue
import app.connect.CardContent
import app.connect.ProfileViewModel
import app.connect.computeUsage
import app.dispatch.Utils
import app.encoding.HEX_DIGITS
import app.grid.Size
import app.guide.LanguageItem
import app.guide2.LanguageScreenMode
import app.guide2.LanguageViewModel
import app.navigation.LocalAppNavigator
import app.onboarding.OnboardingViewModel
import app.profile.ProfileActions
import app.script.Evaluator
import app.stats.ConnectionStats
import app.status.isConnected
import app.text.MatcherMatch
import app.theme.Primary
import app.theme.ScreenBackground
import app.vpn.ConnectionManager
import app.widget.TooltipApi26
import app.widget.TooltipHolder
import com.google.android.gms.internal.ads.c4_2
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.m
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.t_2
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.logging.Logger
import java.util.regex.Matcher
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/** Calls [predicate] on each element and collects its results by index. */
fun filterArrayItems(
    source: d_2,
    interpreter: Evaluator,
    predicate: m,
    stopOn: Boolean?,
    keepOn: Boolean?
): d_2 {
    val filtered = d_2()
    // Each key from source.o() is cast to Int, so a non-Int key throws ClassCastException;
    // positions where source.u(index) is false are passed over without calling the predicate.
    for (idx in source.o()) {
        val index = idx as Int
        if (!source.u(index)) continue
        val value = source.s(index)
        val result = predicate.a(interpreter, listOf(value, g_2(index.toDouble()), source))
        // The check against stopOn runs before storing, so the result that ends the loop is not
        // kept; when stopOn is null, the loop ends only if result.c() itself returns null.
        if (result.c() == stopOn) break
        // With keepOn null every result passes this filter; otherwise only results whose c()
        // equals keepOn are kept.
        if (keepOn != null && result.c() != keepOn) continue
        // The predicate's result is stored, not the source value, and it goes under the original
        // index, so gaps left by skipped positions stay in the output.
        filtered.t(index, result)
    }
    return filtered
}

/**
 * Wraps content in a Scaffold with the screen background colour and hands it the Scaffold's inner
 * padding. A back arrow appears only when both a label and enabled = true are given, and enabled
 * defaults to false. When the caller leaves modifier at its default, the Scaffold fills the whole
 * screen; a caller-supplied modifier replaces that sizing entirely.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LabelledIconButton(
    modifier: Modifier = Modifier,
    label: String?,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // A null label gives an empty top-bar lambda, so the Scaffold reserves no top-bar height.
    val topBar: @Composable () -> Unit = if (label != null) {
        {
            CenterAlignedTopAppBar(
                title = { Text(text = label) },
                navigationIcon = {
                    if (enabled) {
                        IconButton(onClick = onClick) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                }
            )
        }
    } else {
        {}
    }
    Scaffold(
        modifier = if (modifier == Modifier) Modifier.fillMaxSize() else modifier,
        topBar = topBar,
        containerColor = ScreenBackground,
        content = content
    )
}

/**
 * Builds a usage figure from three sources: profile data read from the stats DataStore, plus the
 * controller's status and details flows. It passes that figure, the formatted labels, the start
 * and stop times and the connection flag to CardContent inside a Card.
 */
@Composable
fun LocaleItemRow(modifier: Modifier, viewModel: ProfileViewModel, actions: ProfileActions, highlighted: Boolean) {
    val state = viewModel.state.collectAsState()
    val stats = ConnectionStats
    val data = ConnectionStats.store().dataStore.data
    val profileFlow = data.map { prefs -> stats.readProfile(prefs) }
    val controller = ConnectionManager.controller
    val statusFlow = controller.status.asStateFlow()
    val detailsFlow = controller.details.asStateFlow()
    // combine emits only after all three flows have produced a value, so until then usage stays at
    // its initial 0L.
    val usage = combine(profileFlow, statusFlow, detailsFlow) { profile, status, details ->
        computeUsage(profile, status, details)
    }.collectAsState(initial = 0L)
    // derivedStateOf reruns usageLabel only when usage.value changes, not on every recomposition
    // of the card.
    val usageText = remember { derivedStateOf { viewModel.usageLabel(usage.value) } }
    // Start and stop times read as -1L until their flows emit, and the view model's label
    // functions receive that value as it is.
    val startTime = stats.startTimes().collectAsState(initial = -1L)
    val startText = remember { derivedStateOf { viewModel.timeLabel(startTime.value) } }
    val connected = isConnected(state.value)
    val stopTime = stats.stopTimes().collectAsState(initial = -1L)

    Card(modifier = modifier) {
        CardContent(
            connected,
            usageText.value,
            state.value,
            highlighted,
            viewModel,
            stopTime.value,
            startText.value,
            startTime.value
        )
    }
}

/**
 * Lays out a two-column grid of languages that takes all height left by weight(1f), with an
 * optional 240 dp ad banner beneath it that is padded clear of the navigation bar.
 */
@Composable
fun LocaleListScaffold(
    modifier: Modifier,
    list: ArrayList<LanguageItem>,
    selected: LanguageItem,
    onSelect: (LanguageItem) -> Unit,
    showBanner: Boolean,
    bannerState: AdBannerState
) {
    Column(modifier = modifier) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
            contentPadding = PaddingValues(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // An item counts as selected by equality with selected, so the check mark follows
            // LanguageItem's equals.
            items(list) { lang ->
                LocaleDetailRow(
                    item = lang,
                    selected = lang == selected,
                    onClick = { onSelect(lang) }
                )
            }
        }
        if (showBanner) {
            AdBanner(
                modifier = Modifier.fillMaxWidth().height(240.dp).navigationBarsPadding(),
                state = bannerState
            )
        }
    }
}

/**
 * Draws one selectable language tile: a bold primary name over a grey secondary line, with a
 * filled check circle when selected.
 */
@Composable
fun LocaleDetailRow(
    item: LanguageItem,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The "auto" entry shows a fixed label over the device's first system locale, named in that
    // locale itself; for example a French system shows "français".
    val isAuto = item.code == "auto"
    val locale = Resources.getSystem().configuration.locales.get(0)
    val primary = if (isAuto) {
        stringResource(R.string.settings_language_auto)
    } else {
        stringResource(item.nativeNameResId)
    }
    val secondary = if (isAuto) locale.getDisplayLanguage(locale) else item.name
    // Selected tiles get a 10%-alpha Primary fill and a 2 dp Primary border; the rest are white
    // with a 1 dp light-grey border.
    val backgroundColor = if (selected) Primary.copy(alpha = 0.1f) else Color.White
    val borderColor = if (selected) Primary else Color(0xFFE8E8E8)
    val shape = RoundedCornerShape(12.dp)

    // Modifier order matters here: clip comes before background and clickable, so both the fill
    // and the ripple follow the rounded shape; padding comes last, so it insets the text without
    // shrinking the touch area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(backgroundColor, RectangleShape)
            .border(width = if (selected) 2.dp else 1.dp, color = borderColor, shape = shape)
            .clickable { onClick() }
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text(
                    text = primary,
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = secondary,
                    color = Color(0xFF888888),
                    fontSize = 13.sp
                )
            }

            // Check mark for the selected language
            if (selected) {
                Box(
                    modifier = Modifier.size(24.dp).clip(CircleShape).background(Primary, RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}

/**
 * Shows the language list in one of two layouts chosen by mode, and starts the onboarding preload
 * with the shared banner state.
 */
@Composable
fun LocalePickerScreen(
    modifier: Modifier = Modifier,
    mode: LanguageScreenMode,
    viewModel: LanguageViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
    onboardingViewModel: OnboardingViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
    onBack: (() -> Unit)? = null
) {
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val navigator = LocalAppNavigator.current
    val bannerState = rememberAdBannerState()

    // The Unit key makes the preload run once when the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        onboardingViewModel.preload(mode, context, bannerState, lifecycleOwner)
    }

    // In SETTINGS mode the screen gets a titled top bar whose back arrow calls navigateUp, and a
    // tap only changes the selection. The modifier parameter is not used in this branch;
    // LabelledIconButton's default fill-screen sizing applies instead.
    if (mode == LanguageScreenMode.SETTINGS) {
        LabelledIconButton(
            label = stringResource(R.string.language_picker_title),
            enabled = true,
            onClick = { navigator.navigateUp() }
        ) { padding ->
            LocaleListScaffold(
                modifier = Modifier.padding(padding),
                list = uiState.value.languages,
                selected = uiState.value.selected,
                onSelect = { viewModel.setSelectedLanguage(it.code) },
                showBanner = uiState.value.showBanner,
                bannerState = bannerState
            )
        }
    } else {
        // In every other mode a tap stores the choice and then calls onBack when one is given, so
        // the picker can close itself straight after a choice.
        Scaffold(
            modifier = modifier.fillMaxSize(),
            containerColor = ScreenBackground
        ) { padding ->
            LocaleListScaffold(
                modifier = Modifier.padding(padding),
                list = uiState.value.languages,
                selected = uiState.value.selected,
                onSelect = {
                    viewModel.setSelectedLanguage(it.code)
                    onBack?.invoke()
                },
                showBanner = uiState.value.showBanner,
                bannerState = bannerState
            )
        }
    }
}

/**
 * The checks run in a fixed order and the first match wins. A detached view reports "notAttached"
 * even when it is also GONE, and null means the view is attached, VISIBLE and not fully
 * transparent.
 */
fun describeViewState(view: View): String? =
    when {
        !view.isAttachedToWindow -> "notAttached"
        view.visibility == View.GONE -> "viewGone"
        view.visibility == View.INVISIBLE -> "viewInvisible"
        view.visibility != View.VISIBLE -> "viewNotVisible"
        view.alpha == 0f -> "viewAlphaZero"
        else -> null
    }

/**
 * Matcher.find(start) resets the matcher before searching from start, and it throws
 * IndexOutOfBoundsException when start is outside the input.
 */
fun Matcher.findMatch(start: Int, input: String): MatcherMatch? =
    if (!find(start)) null else MatcherMatch(this, input)

/**
 * The message is left-aligned and padded to 22 characters so task names line up in a column, for
 * example "q1 started               : sync". The line is logged at FINE level, so it appears only
 * when the logger is set to that level or finer.
 */
fun Logger.logFormattedLine(task: ScheduledTask, queue: WorkQueue, message: String) =
    fine(
        "${queue.name} ${String.format("%-22s", message)}: ${task.name}"
    )

/**
 * Returns true if [limit] bytes of this array starting at [offset] are equal to the
 * bytes of [other] starting at [otherOffset].
 *
 * @param offset The position where the comparison should start in this instance.
 * @param otherOffset The offset where the comparison should start in the [other] array.
 * @param other The array to compare against this instance.
 * @param limit How many bytes should be compared. If limit is <= 0 the result is true.
 */
fun ByteArray.regionMatches(offset: Int, otherOffset: Int, other: ByteArray, limit: Int): Boolean {
    // No bounds check is done; a range that runs past either array throws
    // ArrayIndexOutOfBoundsException partway through the comparison.
    for (j in 0 until limit) if (this[offset + j] != other[otherOffset + j]) return false
    return true
}

/** Finds the nearest bring-into-view ancestor and asks it to reveal this node. */
suspend fun DelegatableNode.visitLocalAncestors(bounds: (() -> Rect?)?) {
    // A detached node returns at once without searching.
    val attached = node.isAttached
    if (!attached) return
    if (!attached) throwIllegalStateException("visitAncestors called on an unattached node")
    // 0x80000 is the node kind of bring-into-view handlers
    var current: Modifier.Node? = node.parent
    // The search starts at this node's own parent within its modifier chain, then moves to each
    // ancestor LayoutNode in turn.
    var layout: LayoutNode? = requireLayoutNode()
    var found: BringIntoViewModifierNode? = null
    search@ while (layout != null) {
        // The head's aggregateChildKindSet merges the kinds of every node in the chain, so a whole
        // LayoutNode is skipped when none of its modifiers is of this kind.
        if (layout.nodes.head.aggregateChildKindSet and 0x80000 != 0) {
            while (current != null) {
                // Only nodes whose own kindSet has the bit can be, or can delegate to, a
                // bring-into-view handler.
                if (current.kindSet and 0x80000 != 0) {
                    var candidate: Modifier.Node? = current
                    var stack: MutableVector<Modifier.Node>? = null
                    // This is a depth-first walk through delegates. A node with exactly one
                    // matching delegate is followed directly; when it has two or more, they all go
                    // on a stack that is popped later.
                    while (candidate != null) {
                        if (candidate is BringIntoViewModifierNode) {
                            found = candidate
                            break@search
                        }
                        if (candidate.kindSet and 0x80000 != 0 && candidate is DelegatingNode) {
                            var count = 0
                            var delegate = candidate.delegate
                            while (delegate != null) {
                                if (delegate.kindSet and 0x80000 != 0) {
                                    count++
                                    if (count == 1) {
                                        // The first matching delegate becomes the next candidate
                                        // without allocating the stack, which covers the common
                                        // single-delegate case.
                                        candidate = delegate
                                    } else {
                                        // The stack is created lazily with room for 16 entries,
                                        // and only once a second matching delegate appears.
                                        if (stack == null) stack = MutableVector(arrayOfNulls(16), 0)
                                        if (candidate != null) {
                                            // When a second delegate appears, the first one, held
                                            // in candidate, moves onto the stack so that both are
                                            // visited later.
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // With exactly one match, candidate already points at it, so the stack
                            // pop below must be skipped.
                            if (count == 1) continue
                        }
                        // An empty or absent stack ends this subtree; otherwise the walk resumes
                        // from the most recently pushed delegate.
                        candidate = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.lastIndex)
                    }
                }
                current = current.parent
            }
        }
        layout = layout.parent
        // The walk moves to the tail of the parent layout's chain and then climbs toward its head,
        // covering every modifier node of each ancestor.
        current = layout?.nodes?.tail
    }
    val parent = found ?: return
    val coordinates = requireLayoutCoordinates()
    // When bounds is null or returns null, the request covers this node's whole laid-out size,
    // starting at its own origin.
    parent.bringIntoView(coordinates) { bounds?.invoke() ?: coordinates.size.toSize().toRect() }
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // ORing the two values gives a negative result if either one is negative. Writing the end
    // check as size - offset < byteCount avoids the overflow that offset + byteCount could cause.
    // For example, size 6, offset 2, byteCount 5 throws because only 4 bytes remain.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/** Joins the arrays queued in [bytes] into one array of [byteCount] bytes. */
fun concatDequeBytes(bytes: ArrayDeque<ByteArray>, byteCount: Int): ByteArray {
    // An empty deque gives an empty array even when byteCount is positive.
    if (bytes.isEmpty()) return ByteArray(0)

    val first = bytes.remove()
    // When the first chunk is exactly the right size, it is returned as it is, without copying.
    if (first.size == byteCount) return first

    // copyOf either pads with zeros or truncates. If the first chunk holds more than byteCount
    // bytes, remaining goes negative and the loop is skipped.
    val resultBytes = first.copyOf(byteCount)
    var pos = first.size
    var remaining = byteCount - first.size

    // For example, chunks of 128 and 512 with byteCount 300 give 128 bytes from the first chunk
    // and 172 from the second. The deque must hold enough chunks, because remove throws
    // NoSuchElementException when it runs out.
    while (remaining > 0) {
        val next = bytes.remove()
        val length = minOf(remaining, next.size)
        // Only the first length bytes of each chunk are used, so unfilled space at the end of the
        // last chunk is dropped.
        next.copyInto(resultBytes, pos, endIndex = length)
        pos += length
        remaining -= length
    }

    return resultBytes
}

/**
 * Registers a composable destination for route through the provider's ComposeNavigator. The
 * argument and deep-link lists are empty, so the route has neither.
 */
fun NavGraphBuilder.addDeepLink(
    route: String,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    val arguments = emptyList<NamedNavArgument>()
    val deepLinks = emptyList<NavDeepLink>()
    val link = ComposeNavigatorDestinationBuilder(provider[ComposeNavigator::class], route, content)
    arguments.forEach { (argumentName, argument) -> link.argument(argumentName, argument) }
    deepLinks.forEach { navDeepLink -> link.deepLink(navDeepLink) }
    destination(link)
}

/**
 * DataStore runs updates one at a time. The transform edits a mutable copy of the current
 * preferences, the returned copy becomes the stored value, and an exception thrown in transform
 * leaves the stored data unchanged.
 */
suspend fun DataStore<Preferences>.collectWithHandler(transform: suspend (MutablePreferences) -> Unit): Preferences =
    updateData { it.toMutablePreferences().apply { transform(this) } }

/**
 * Writes bytes as a C-style quoted-string body. Backslash and both quote marks, as well as the
 * named control characters, get letter escapes, and printable ASCII from 32 to 126 is copied as it
 * is.
 */
fun ByteString.escapeBytes(): String = buildString(size()) {
    for (i in 0 until size()) {
        when (val b = this@escapeBytes.byteAt(i)) {
            '\\'.code.toByte() -> append("\\\\")
            '"'.code.toByte() -> append("\\\"")
            '\''.code.toByte() -> append("\\\'")
            '\u0007'.code.toByte() -> append("\\a")
            '\b'.code.toByte() -> append("\\b")
            '\n'.code.toByte() -> append("\\n")
            '\r'.code.toByte() -> append("\\r")
            '\t'.code.toByte() -> append("\\t")
            '\u000b'.code.toByte()        -> append("\\v")
            '\u000c'.code.toByte()        -> append("\\f")
            in 32..126 -> append(b.toInt().toChar())
            else                          -> { // Write an octal escape character.
                append('\\')
                // Each digit masks out its own bits, so the sign extension of a negative byte
                // drops away. For example, byte 0xFF becomes -1 as an Int and is written as \377,
                // while 127 is written as \177.
                append('0' + (b.toInt() ushr 6 and 0x3))
                append('0' + (b.toInt() ushr 3 and 0x7))
                append('0' + (b.toInt() and 0x7))
            }
        }
    }
}

/**
 * The input is read as nanoseconds and rounded half away from zero to whole seconds, milliseconds
 * or microseconds. The result is right-aligned in six characters, and the trailing space after "s"
 * keeps every unit two characters wide.
 */
fun formatDuration(d: Long): String = "%6s".format(
    when {
        // Negative values subtract the half unit so that division, which truncates toward zero,
        // still rounds away from zero. For example, -1_500_000 becomes -2 ms.
        d <= -999_500_000 -> "${(d - 500_000_000) / 1_000_000_000} s "
        d <= -999_500 -> "${(d - 500_000) / 1_000_000} ms"
        d <= 0 -> "${(d - 500) / 1_000} \u00b5s"
        // The limits sit at 999.5 of the smaller unit so that rounding never produces "1000 µs".
        // For example, 999_499 gives "999 µs", while 999_500 moves to the ms branch and gives "1
        // ms".
        d < 999_500 -> "${(d + 500) / 1_000} \u00b5s"
        d < 999_500_000 -> "${(d + 500_000) / 1_000_000} ms"
        else -> "${(d + 500_000_000) / 1_000_000_000} s "
    }
)

/**
 * Only the values 1 and 2 give true; zero, negative numbers and any other value give false.
 */
fun Int.isScrollDirection() = this == 1 || this == 2

/**
 * Vertical reads the low 32 bits of packed, and any other orientation reads the high 32 bits.
 */
fun Size.getOrientationSize(orientation: Orientation) =
    if (orientation == Orientation.Vertical) packed.toUInt().toInt() else (packed shr 32).toInt()

/**
 * Writes the locale list as one XML element with an application_locales attribute, in a private
 * file that readAppLocales parses.
 */
fun Context.storeAppLocales(appLocales: String) {
    // An empty string means no stored locales, so the record file is deleted rather than written
    // empty.
    if ("" == appLocales) {
        deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
        return
    }

    val fos: FileOutputStream
    try {
        // MODE_PRIVATE replaces any earlier contents of the file. If the file cannot be opened,
        // only a warning is logged and nothing is written.
        fos = openFileOutput(
            "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file",
            Context.MODE_PRIVATE
        )
    } catch (e: FileNotFoundException) {
        Log.w("AppLocalesStorageHelper", "Storing App Locales : " +
                "FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing ")
        return
    }

    // Any failure while serializing is logged rather than thrown, so a caller cannot tell a failed
    // write from a successful one.
    val serializer = Xml.newSerializer()
    try {
        serializer.setOutput(fos, null)
        serializer.startDocument("UTF-8", true)
        serializer.startTag(null, "locales")
        serializer.attribute(null, "application_locales", appLocales)
        serializer.endTag(null, "locales")
        serializer.endDocument()
        Log.d("AppLocalesStorageHelper", "Storing App Locales : app-locales: $appLocales persisted successfully.")
    } catch (e: Exception) {
        Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales: $appLocales", e)
    } finally {
        // The stream is closed on every path after it opens, and an error while closing is
        // ignored.
        try {
            fos.close()
        } catch (ignored: IOException) {}
    }
}

/**
 * Returns the stored locale list, or an empty string when the file is missing, cannot be parsed or
 * holds no value.
 */
fun Context.readAppLocales(): String {
    val fis: FileInputStream
    try {
        fis = openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
    } catch (e: FileNotFoundException) {
        Log.w("AppLocalesStorageHelper", "Reading app Locales : " +
                "Locales record file not found: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
        return ""
    }

    var appLocales = ""
    try {
        val parser = Xml.newPullParser()
        parser.setInput(fis, "UTF-8")
        // The depth is read before the first next() call, so the loop stops at the end of the
        // document or at an end tag at document level.
        val outerDepth = parser.depth
        var type: Int
        // End tags and text are skipped, and the first start tag named "locales" supplies the
        // value before the loop ends.
        while (parser.next().also { type = it } != XmlPullParser.END_DOCUMENT && (type != XmlPullParser.END_TAG || parser.depth > outerDepth)) {
            if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT) {
                continue
            }
            // Any start tag with a different name is passed over, and the search continues.
            if ("locales" == parser.name) {
                appLocales = parser.getAttributeValue(null, "application_locales")
                break
            }
        }
    } catch (e: XmlPullParserException) {
        Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
    } catch (e: IOException) {
        Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
    } finally {
        try {
            fis.close()
        } catch (ignored: IOException) {}
    }

    // An empty result, whether from a parse failure or a blank attribute, also deletes the file,
    // so a later read finds no file.
    if (!appLocales.isEmpty()) {
        Log.d("AppLocalesStorageHelper", "Reading app Locales : " +
                "Locales read from file: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file , appLocales: $appLocales")
    } else {
        deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
    }
    return appLocales
}

/**
 * On API 26 and later, the work is handed to TooltipApi26. On older versions, hover and pending
 * tooltips are tracked through TooltipHolder's static fields.
 */
fun setTooltipText(view: View, tooltipText: CharSequence?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        TooltipApi26.setTooltipText(view, tooltipText)
    } else {
        // The anchor is compared with === so that only a tooltip attached to this exact view
        // instance is cleared.
        if (TooltipHolder.sHover != null && TooltipHolder.sHover!!.anchor === view) {
            // Drop the tooltip registered for this view.
            TooltipHolder.setHover(null)
        }
        // TextUtils.isEmpty is true for both null and zero-length text, so either value removes
        // the tooltip.
        if (TextUtils.isEmpty(tooltipText)) {
            if (TooltipHolder.sPending != null && TooltipHolder.sPending!!.anchor === view) {
                TooltipHolder.sPending!!.hide()
            }
            // Clear out the empty tooltip.
            view.setOnLongClickListener(null)
            view.isLongClickable = false
            view.setOnHoverListener(null)
        } else {
            // Create a tooltip holder for the anchor view.
            TooltipHolder(view, tooltipText)
        }
    }
}

/**
 * Reads the stream to its end in a chain of growing chunks, then joins them into one array through
 * concatDequeBytes.
 */
@Throws(IOException::class)
fun c4_2.readAllBytes(): ByteArray {
    val deque = ArrayDeque<ByteArray>(20)
    // highestOneBit(0) is 0, so the first buffer is max(128, 0) = 128 bytes.
    var bufSize: Int = minOf(8192, maxOf(128, Integer.highestOneBit(0) * 2))
    var totalRead = 0
    // The limit 2147483639 is Int.MAX_VALUE minus 8, which caps the total array size.
    while (totalRead < 2147483639) {
        val chunkSize = minOf(bufSize, 2147483639 - totalRead)
        val bytes = ByteArray(chunkSize)
        deque.add(bytes)
        var currentRead = 0
        while (currentRead < chunkSize) {
            val read = read(bytes, currentRead, chunkSize - currentRead)
            // End of stream returns only the totalRead bytes actually filled, so the unused space
            // at the end of the last chunk is dropped.
            if (read == -1) return concatDequeBytes(deque, totalRead)
            currentRead += read
            totalRead += read
        }
        // Chunks grow four times over while they are below 4096 bytes and twice over after that.
        // From 128, the sizes run 512, 2048, 8192, 16384 and onward, and the sum is computed as a
        // Long so the doubling cannot wrap.
        val newLength: Long = bufSize.toLong() * when {
            bufSize < 4096 -> 4
            else           -> 2
        }
        bufSize = when {
            newLength > Integer.MAX_VALUE -> Integer.MAX_VALUE
            newLength < Integer.MIN_VALUE -> Integer.MIN_VALUE
            else                          -> newLength.toInt()
        }
    }
    // One extra byte after the cap means the input cannot fit in an array, so the function throws
    // instead of cutting the data short.
    if (read() != -1) throw OutOfMemoryError("input is too large to fit in a byte array")
    return concatDequeBytes(deque, 2147483639)
}

/**
 * Converts this integer value to a string representation of a hexadecimal number.
 *
 * @return A string containing the hexadecimal representation of this integer value, without leading zeros.
 */
fun Int.toHexString(): String {
    // Zero is handled first because the trimming loop would otherwise strip all eight digits and
    // leave an empty string.
    if (this == 0) return "0"
    val chars = HEX_DIGITS
    // The nibbles run from most to least significant, and each is masked to 0..15, so the
    // arithmetic shift of a negative value does no harm.
    val result = charArrayOf(
        chars[this shr 28 and 0xf],
        chars[this shr 24 and 0xf],
        chars[this shr 20 and 0xf],
        chars[this shr 16 and 0xf],
        chars[this shr 12 and 0xf],
        chars[this shr 8 and 0xf],
        chars[this shr 4 and 0xf],
        chars[this and 0xf]
    )
    var i = 0
    // Leading '0' characters are skipped. For example, 255 has six leading zero nibbles, so only
    // its last two digits are kept; negative values keep all eight, because the top nibble is
    // non-zero.
    while (i < 8 && result[i] == '0') i++
    return result.concatToString(i, 8)
}

/**
 * Reverses zig-zag encoding. For example, 0, 1, 2 and 3 decode to 0, -1, 1 and -2: the low bit
 * selects the sign through -(n and 1), which is 0 or all one-bits.
 */
inline fun Int.zigZagDecode32() = ushr(1) xor -(and(1))
inline fun Long.zigZagDecode64() = ushr(1) xor -(and(1))

/**
 * Return a reduced array.
 */
fun reduceArray(
    source: d_2,
    interpreter: Evaluator,
    items: ArrayList<n_2>,
    leftToRight: Boolean
): n_2 {
    // Accepts one or two items: the callback and an optional initial value.
    Utils.requireAtLeast(1, "reduce", items)
    Utils.requireAtMost("reduce", 2, items)

    // Extract arguments
    val callback = items[0]
    // The callback item is passed through the resolver's c, which requires the resolver to be a
    // t_2. The result must be an h_2, or an IllegalArgumentException is thrown.
    val resolvedCallback = (interpreter.resolver as t_2).c(interpreter, callback)
    if (resolvedCallback !is h_2) {
        throw IllegalArgumentException("Callback should be a method")
    }

    // Get initial value if provided
    var initValueResult: n_2? = if (items.size == 2) (interpreter.resolver as t_2).c(interpreter, items[1]) else null
    // When the initial value resolves to an f_2, the reduce stops before any element is visited.
    if (initValueResult is f_2) {
        throw IllegalArgumentException("Failed to parse initial value")
    }

    // Validate empty array with no initial value
    if (items.size != 2 && source.q() == 0) {
        // This runs after the callback check, so a bad callback is reported ahead of an empty
        // array.
        throw IllegalStateException("Empty array with no initial value error")
    }

    // Reduce logic
    val size = source.q()
    // The index starts at one end and disp steps toward target, so both directions share a single
    // loop.
    var index = if (leftToRight) 0 else size - 1
    val target = if (leftToRight) size - 1 else 0
    val disp = if (leftToRight) 1 else -1
    // With no initial value, the element at the starting index becomes the accumulator and the
    // walk begins one step further along. With an initial value, every position is visited.
    var result: n_2 = initValueResult ?: source.s(index)
    var actualIndex = if (initValueResult == null) index + disp else index

    // Multiplying by disp makes the same comparison work in both directions. For example, size 3
    // read left to right with no initial value visits indices 1 and 2. An empty source with an
    // initial value enters no loop pass in either direction and returns the initial value.
    while ((target - actualIndex) * disp >= 0) {
        // Positions for which u returns false are skipped, and the accumulator passes over them
        // unchanged.
        if (source.u(actualIndex)) {
            val element = source.s(actualIndex)

            // Call the callback function
            result = resolvedCallback.a(
                interpreter,
                listOf(result, element, g_2(actualIndex.toDouble()), source)
            )
            // The callback gets the accumulator, the element, the index as a g_2 and the source.
            // If it returns an f_2, the whole reduce stops with an IllegalStateException.
            if (result is f_2) {
                throw IllegalStateException("Reduce operation failed")
            }
        }
        actualIndex += disp
    }

    return result
}
