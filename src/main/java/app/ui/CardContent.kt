/*
 * Draws two kinds of card row from one composable lambda, chosen by kind. Kind 0 is a list row
 * with a caller-supplied leading slot, a title, an optional subtitle and an arrow that appears
 * when enabled. Kind 1 is an ad row with an icon box, a "Watch Ad" title, a formatted reward line
 * and a button whose form depends on enabled and info.ready. Each layout node is built in the same
 * order: capture the key hash, locals and modifier, start a reusable node, create or reuse it,
 * write its properties, emit its children, then end it.
 */
package app.ui

import ads.AdComposables
import ads.Formatter

import com.google.android.gms.internal.measurement.E1_2
import com.google.android.gms.internal.measurement.G1_2

import composable.ComposableLambda

import draw.Clipping

import fn.ComposeLambda3
import fn.Lambda0
import fn.Lambda1

import fonts.FontWeight

import foundation.CallbackAction
import foundation.Images
import foundation.NoOpAction

import graphics.Colors
import graphics.SolidBrush
import graphics.TintFilter

import helpers.KeyHashHelper

import icons.ArrowIcons

import java.util.ArrayList

import layout.AlignElement
import layout.Arrangements
import layout.BoxLayout
import layout.CardScope
import layout.ColumnLayout
import layout.Insets
import layout.LayoutKit
import layout.RowLayout
import layout.RowScopeImpl
import layout.Sizes

import material.Buttons
import material.ColorLocals
import material.ColorScheme
import material.IconKit
import material.Texts
import material.Typography
import material.TypographyLocals

import modifiers.Alignments
import modifiers.EmptyModifier

import node.UiNodeSetters

import rewards.RewardInfo

import runtime.Composers
import runtime.StyleSet
import runtime.Updater

import shapes.Shapes

import units.Units

import vector.LineTo
import vector.MoveTo
import vector.PathClose
import vector.RelativeLineTo
import vector.VectorBuilder
import vector.VectorDefaults

/**
 * The field meanings depend on kind. For kind 0, content is the leading ComposableLambda, primary
 * the subtitle and secondary the title. For kind 1, content is the RewardInfo, primary the onWatch
 * callback and secondary the Formatter. A mismatch shows up only as a ClassCastException inside
 * invoke.
 */
class CardContent private constructor(
    val kind: Int,
    val content: Any?,
    val enabled: Boolean,
    val primary: Any?,
    val secondary: Any?
) : ComposeLambda3 {

    /**
     * Builds the kind-1 ad card. onWatch is stored as primary and is only wired to a button when
     * enabled and info.ready are both true.
     */
    constructor(info: RewardInfo, enabled: Boolean, onWatch: Lambda1, formatter: Formatter) : this(1, info, enabled, onWatch, formatter)

    /**
     * Builds the kind-0 row. The subtitle goes to primary and the title to secondary, the reverse
     * of the argument order.
     */
    constructor(icon: ComposableLambda, subtitle: String, title: String, enabled: Boolean) : this(0, icon, enabled, subtitle, title)

    /**
     * p1 is the card scope, p2 the composer and p3 the changed-bits integer. The scope is cast but
     * not otherwise used in either branch. The method returns Unit in every case.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val primaryValue = primary
        val isEnabled = enabled
        val secondaryValue = secondary
        val slot = content
        when (kind) {
            0 -> {
                val scope = p1 as CardScope
                val composer = p2 as StyleSet
                val changed = (p3 as Number).toInt()
                // The body is skipped only when changed masked with 0x11 equals 16 and the
                // composer reports it can skip. For example, changed = 16 gives 16 and may skip,
                // while changed = 17 gives 17 and changed = 0 gives 0, and both of those rebuild
                // the row.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.instance
                    // The row is at least 72 units tall and fills the full width. The same 8-unit
                    // value serves below both as inner padding and as the gap between children.
                    val rowModifier = Sizes.fillMaxWidth(Sizes.heightIn(modifier, 72f), 1f)
                    val spacing = 8f
                    val padded = LayoutKit.padding(rowModifier, spacing)
                    val rowPolicy = RowLayout.measurePolicy(
                        Arrangements.spacedBy(spacing),
                        Alignments.centerVertically,
                        composer,
                        54
                    )
                    // The key hash, the current locals and the result of G1_2.u on the padded
                    // modifier are collected before the node starts, then written into it by the
                    // Updater calls that follow.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = G1_2.u(composer, padded)
                    val factory = UiNodeSetters.factory
                    composer.startReusableNode()
                    // While inserting, a new node is made from factory. Otherwise the node already
                    // at this position is used, so the setters below run against either a new or
                    // an existing node.
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = UiNodeSetters.setLocalMap
                    Updater.set(composer, locals, setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The outer row writes its key hash and its init step in two calls. The nested
                    // nodes below pass the same setKeyHash and onInit to KeyHashHelper.update in
                    // one call.
                    Updater.setKey(composer, keyHash, setKeyHash)
                    val onInit = UiNodeSetters.onInit
                    Updater.initialize(composer, onInit)
                    val setModifier = UiNodeSetters.setModifier
                    Updater.set(composer, materialized, setModifier)
                    val rowScope = RowScopeImpl.INSTANCE
                    (slot as ComposableLambda).invoke(rowScope, composer, 6)
                    val subtitle = primaryValue as String
                    val length = subtitle.length
                    val title = secondaryValue as String
                    // A subtitle with length above 0 switches to a two-line column: the title in
                    // titleStyle above the subtitle in captionStyle. A length of 0 shows only the
                    // title in singleLineStyle.
                    if (length > 0) {
                        // Each branch opens a replace group with its own key, so the two layouts
                        // occupy different groups when the subtitle changes between empty and
                        // non-empty.
                        composer.startReplaceGroup(-1597201699)
                        val columnPolicy = ColumnLayout.measurePolicy(
                            Arrangements.top,
                            Alignments.start,
                            composer,
                            0
                        )
                        val columnKeyHash = composer.compoundKeyHash.hashCode()
                        val columnLocals = composer.currentLocals()
                        val columnModifier = G1_2.u(composer, modifier)
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(factory) else composer.useNode()
                        Updater.set(composer, columnPolicy, setMeasurePolicy)
                        Updater.set(composer, columnLocals, setLocalMap)
                        KeyHashHelper.update(columnKeyHash, composer, setKeyHash, composer, onInit)
                        Updater.set(composer, columnModifier, setModifier)
                        val typography = TypographyLocals.local
                        Texts.text(
                            title,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            (composer.consume(typography) as Typography).titleStyle,
                            composer,
                            0,
                            0,
                            131070
                        )
                        // The subtitle gets its own padded modifier and the muted color from the
                        // color scheme, so it differs from the title in both style and tint.
                        val subtitleModifier = LayoutKit.paddingDefault(modifier, 0f, 4f, 0f, 0f, 13)
                        val captionStyle = (composer.consume(typography) as Typography).captionStyle
                        Texts.text(
                            subtitle,
                            subtitleModifier,
                            (composer.consume(ColorLocals.local) as ColorScheme).muted,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            captionStyle,
                            composer,
                            48,
                            0,
                            131064
                        )
                        // end(true) closes the column node started above, and end(false) closes
                        // the subtitle replace group. The end calls mirror the order of the
                        // starts.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1596713604)
                        Texts.text(
                            title,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            (composer.consume(TypographyLocals.local) as Typography).singleLineStyle,
                            composer,
                            0,
                            0,
                            131070
                        )
                        // No node was started in the single-line branch, so one end call closes
                        // its replace group.
                        composer.end(false)
                    }
                    // The spacer carries weight 1 within the row and sits between the text and the
                    // arrow. Its height equals the 8-unit spacing.
                    LayoutKit.spacer(composer, Sizes.height(RowScopeImpl.weight(modifier, 1f), spacing))
                    // The arrow group is opened whether or not enabled is true, so the group
                    // structure stays the same and only its contents vary.
                    composer.startReplaceGroup(502692046)
                    if (isEnabled) {
                        // The arrow icon is built once and cached
                        var arrowIcon = ArrowIcons.keyboardArrowRight
                        // ArrowIcons.keyboardArrowRight is a shared field. The first enabled
                        // render of any card builds the vector and stores it, and every later
                        // render reuses the stored instance.
                        if (arrowIcon == null) {
                            val builder = VectorBuilder("Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = VectorDefaults.defaultFillType
                            val brush = SolidBrush(Colors.black)
                            val path = ArrayList<Any?>(32)
                            // Traced point by point, the path starts at (8.59, 16.59), draws lines
                            // to (13.17, 12) and (8.59, 7.41), then to (10, 6). The relative steps
                            // +6,+6 reach (16, 12), -6,+6 reach (10, 18), and -1.41,-1.41 return
                            // to (8.59, 16.59) before the path closes, giving a right-pointing
                            // chevron.
                            path.add(MoveTo(8.59f, 16.59f))
                            path.add(LineTo(13.17f, 12.0f))
                            path.add(LineTo(8.59f, 7.41f))
                            path.add(LineTo(10.0f, 6.0f))
                            path.add(RelativeLineTo(6.0f, 6.0f))
                            path.add(RelativeLineTo(-6.0f, 6.0f))
                            path.add(RelativeLineTo(-1.41f, -1.41f))
                            path.add(PathClose.INSTANCE)
                            VectorBuilder.addPath(builder, path, brush)
                            arrowIcon = builder.build()
                            ArrowIcons.keyboardArrowRight = arrowIcon
                        }
                        // The icon is drawn 24 units square in the space left at the end of the
                        // row.
                        IconKit.iconVector(arrowIcon, null, Sizes.size(modifier, 24f), 0L, composer, 432, 8)
                    }
                    // end(false) closes the arrow group, and end(true) closes the row node opened
                    // at the start of this branch.
                    composer.end(false)
                    composer.end(true)
                }
                return Unit
            }
            else -> {
                val scope = p1 as CardScope
                val composer = p2 as StyleSet
                val changed = (p3 as Number).toInt()
                // This uses the same skip rule as kind 0, so changed = 16 may skip while 17 or 0
                // always renders.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.instance
                    // The outer row fills the width with 16 units of padding, with children
                    // start-arranged and vertically centered. The start and centerVertically
                    // values are reused by the title row below.
                    val rowModifier = LayoutKit.padding(Sizes.fillMaxWidth(modifier, 1f), 16f)
                    val centerVertically = Alignments.centerVertically
                    val start = Arrangements.start
                    val rowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = G1_2.u(composer, rowModifier)
                    val factory = UiNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = UiNodeSetters.setLocalMap
                    Updater.set(composer, locals, setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    Updater.setKey(composer, keyHash, setKeyHash)
                    val onInit = UiNodeSetters.onInit
                    Updater.initialize(composer, onInit)
                    val setModifier = UiNodeSetters.setModifier
                    Updater.set(composer, materialized, setModifier)
                    // This replace group wraps only the icon box and is closed right after the box
                    // node ends.
                    composer.startReplaceGroup(-328373790)
                    val info = slot as RewardInfo
                    // The 32-unit box is clipped to 12-rounded corners and centers a 24-unit
                    // image, which leaves (32 - 24) / 2 = 4 units of margin on each side.
                    val iconBoxModifier = Clipping.clip(
                        Sizes.size(modifier, 32f),
                        Shapes.rounded(12)
                    )
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.center, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocals()
                    val boxModifier = G1_2.u(composer, iconBoxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Updater.set(composer, boxPolicy, setMeasurePolicy)
                    Updater.set(composer, boxLocals, setLocalMap)
                    KeyHashHelper.update(boxKeyHash, composer, setKeyHash, composer, onInit)
                    Updater.set(composer, boxModifier, setModifier)
                    // The painter from E1_2.v is drawn at 24 units and tinted with the scheme's
                    // primary color through TintFilter.
                    val painter = E1_2.v(2131623978, composer, 0)
                    val imageModifier = Sizes.size(modifier, 24f)
                    val colors = ColorLocals.local
                    val primaryColor = (composer.consume(colors) as ColorScheme).primary
                    Images.image(painter, null, imageModifier, null, null, 0f, TintFilter(primaryColor, 5), composer, 440, 56)
                    // end(true) closes the box node, and end(false) closes the icon replace group
                    // opened before it.
                    composer.end(true)
                    composer.end(false)
                    val gap = 8f
                    LayoutKit.spacer(composer, Sizes.width(modifier, gap))
                    // The text column carries weight 1 and sits between the icon box and the
                    // button.
                    val weighted = RowScopeImpl.weight(modifier, 1f)
                    val columnPolicy = ColumnLayout.measurePolicy(
                        Arrangements.top,
                        Alignments.start,
                        composer,
                        0
                    )
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocals()
                    val columnModifier = G1_2.u(composer, weighted)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    Updater.set(composer, columnLocals, setLocalMap)
                    KeyHashHelper.update(columnKeyHash, composer, setKeyHash, composer, onInit)
                    Updater.set(composer, columnModifier, setModifier)
                    // The title row inside the column holds the "Watch Ad" text, an 8-unit gap and
                    // an empty replace group.
                    val titleRowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
                    val titleRowKeyHash = composer.compoundKeyHash.hashCode()
                    val titleRowLocals = composer.currentLocals()
                    val titleRowModifier = G1_2.u(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Updater.set(composer, titleRowPolicy, setMeasurePolicy)
                    Updater.set(composer, titleRowLocals, setLocalMap)
                    KeyHashHelper.update(titleRowKeyHash, composer, setKeyHash, composer, onInit)
                    Updater.set(composer, titleRowModifier, setModifier)
                    // An explicit 16 sp size and semi-bold weight are passed alongside titleStyle
                    // for this title. The same fontWeight is reused later for the reward text.
                    val fontSize = Units.sp(16)
                    val fontWeight = FontWeight.semiBold
                    val typography = TypographyLocals.local
                    Texts.text(
                        "Watch Ad",
                        null,
                        0L,
                        fontSize,
                        null,
                        fontWeight,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(typography) as Typography).titleStyle,
                        composer,
                        1597440,
                        0,
                        130990
                    )
                    LayoutKit.spacer(composer, Sizes.width(modifier, gap))
                    // This replace group is opened and closed at once and emits nothing. end(true)
                    // then closes the title row node.
                    composer.startReplaceGroup(617325110)
                    composer.end(false)
                    composer.end(true)
                    // A 4-unit vertical gap separates the title row from the detail row.
                    LayoutKit.spacer(composer, Sizes.height(modifier, 4f))
                    // The detail row aligns its children to the top. It holds a caption, an 8-unit
                    // gap, a small icon and the reward text.
                    val detailRowPolicy = RowLayout.measurePolicy(start, Alignments.top, composer, 0)
                    val detailRowKeyHash = composer.compoundKeyHash.hashCode()
                    val detailRowLocals = composer.currentLocals()
                    val detailRowModifier = G1_2.u(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Updater.set(composer, detailRowPolicy, setMeasurePolicy)
                    Updater.set(composer, detailRowLocals, setLocalMap)
                    KeyHashHelper.update(detailRowKeyHash, composer, setKeyHash, composer, onInit)
                    Updater.set(composer, detailRowModifier, setModifier)
                    Texts.text(
                        "Finish watching",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(typography) as Typography).captionStyle,
                        composer,
                        0,
                        0,
                        131070
                    )
                    LayoutKit.spacer(composer, Sizes.width(modifier, gap))
                    // The reward is formatted through Formatter and becomes the only element of
                    // formatArgs, which is passed to G1_2.y for the reward text below.
                    val formatArgs = arrayOfNulls<Any>(1)
                    val reward = info.reward
                    secondaryValue as Formatter
                    formatArgs[0] = Formatter.format(reward)
                    // The 14-unit icon is vertically centered through AlignElement, even though
                    // its row aligns to the top. It is tinted with the primary color.
                    IconKit.iconPainter(
                        E1_2.v(2131623936, composer, 0),
                        G1_2.x(2131755096, composer),
                        Sizes.size(modifier, 14f).then(AlignElement(centerVertically)),
                        (composer.consume(colors) as ColorScheme).primary,
                        composer,
                        8,
                        0
                    )
                    // The reward text uses the primary color and the same semi-bold weight as the
                    // title, unlike the plain caption before it.
                    Texts.text(
                        G1_2.y(2131755109, formatArgs, composer),
                        null,
                        (composer.consume(colors) as ColorScheme).primary,
                        0L,
                        null,
                        fontWeight,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(typography) as Typography).captionStyle,
                        composer,
                        1572864,
                        0,
                        131002
                    )
                    // The first end(true) closes the detail row node and the second closes the
                    // column node. The outer row stays open for the button.
                    composer.end(true)
                    composer.end(true)
                    LayoutKit.spacer(composer, Sizes.width(modifier, gap))
                    val empty = Composers.EMPTY
                    // There are three cases. Enabled and ready shows a filled button wired to
                    // onWatch. Enabled but not ready shows a text button whose click is a
                    // NoOpAction. Not enabled shows no button. For example, enabled = true with
                    // ready = false takes the middle branch.
                    if (isEnabled && info.ready) {
                        composer.startReplaceGroup(-1586791100)
                        val shape = Shapes.rounded(20)
                        // The watch button is 36 units tall and at least 80 units wide.
                        val buttonModifier = Sizes.widthIn(Sizes.height(modifier, 36f), 80f)
                        composer.startReplaceGroup(-328280195)
                        val onWatch = primaryValue as Lambda1
                        // The non-short-circuit `or` makes both changed checks run on every pass,
                        // even when the first is already true.
                        val invalid = composer.changed(onWatch) or composer.changedInstance(info)
                        var remembered = composer.rememberedValue()
                        // A new CallbackAction built from onWatch, 7 and info is stored when
                        // nothing is remembered yet (the slot holds Composers.EMPTY) or when
                        // either input changed. Otherwise the stored action is reused, so the
                        // button receives the same click object across recompositions.
                        if (invalid || remembered === empty) {
                            remembered = CallbackAction(onWatch, 7, info)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Lambda0
                        // This closes the inner remember group before the button is emitted. The
                        // outer case group is closed after the button.
                        composer.end(false)
                        Buttons.button(
                            onClick,
                            buttonModifier,
                            false,
                            shape,
                            null,
                            null,
                            null,
                            null,
                            AdComposables.primaryButtonContent,
                            composer,
                            805306416,
                            500
                        )
                        composer.end(false)
                    } else if (isEnabled) {
                        composer.startReplaceGroup(-1586237130)
                        val shape = Shapes.rounded(20)
                        // The text button has 8 units of padding on all four sides and can be as
                        // narrow as 48 units, against 80 for the watch button.
                        val insets = Insets(gap, gap, gap, gap)
                        val buttonModifier = Sizes.widthIn(Sizes.height(modifier, 36f), 48f)
                        composer.startReplaceGroup(-328262072)
                        var remembered = composer.rememberedValue()
                        // The action is remembered only on first use. It depends on no inputs, so
                        // nothing replaces it afterwards.
                        if (remembered === empty) {
                            remembered = NoOpAction(10)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Lambda0
                        composer.end(false)
                        Buttons.textButton(
                            onClick,
                            buttonModifier,
                            false,
                            shape,
                            null,
                            null,
                            insets,
                            AdComposables.secondaryButtonContent,
                            composer,
                            817889718,
                            368
                        )
                        composer.end(false)
                    } else {
                        // A card that is not enabled still opens and closes a group here, leaving
                        // the row with the icon and text but no button.
                        composer.startReplaceGroup(-1585738371)
                        composer.end(false)
                    }
                    // This closes the outer row node opened at the start of this branch.
                    composer.end(true)
                }
                return Unit
            }
        }
    }
}
