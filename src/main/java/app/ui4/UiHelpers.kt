package app.ui4

import A5.ComponentSpec
import A5.ContextFactory
import A5.Dependency
import A5.InstanceFactory
import B.Clickables
import C.ModifierRestartLambda
import C0.VectorIcon
import E.InteractionState
import G.Arrangements
import G.ColumnLayout
import G.ContentPadding
import G.ContentRenderer
import H8.DurationUnit
import J.ComposeLambdas
import J3.BroadcastActions
import J3.Permissions
import J8.CoroutineScope
import K6.AbiViewModel
import K6.AppButtonRestarter
import L6.AbiDialogContent
import L6.AbiDialogRestarter
import L6.CreditViewModel
import N0.LayoutPolicy
import N0.RestartLambda
import N6.HandlerClickLambda
import O6.PaywallViewModel
import P0.NodeSetters
import Q0.ComposeLocals
import Q0.StateContentLambda
import Q6.ButtonSingletons
import S.ButtonColorSet
import S6.LinkHandler
import S6.LinkLocals
import W0.Semantics
import X.ColorHolder
import X.ColorLocals
import X.ColorProvider
import X.TextRenderer2
import X.TextStyleSet
import a5.ButtonStyle
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.n_2
import androidx.lifecycle.LifecycleOwner
import b0.ComposeRuntime
import b0.Composer
import b0.ComposerImpl
import app.encoding.ModalContainer
import app.encoding.Status
import app.encoding.WorkSpec
import c1.TextAlignment
import com.google.android.gms.internal.measurement.G1_2
import f2.LifecycleLocals
import g4.VersionExtractor
import app.version.LibraryVersion
import j0.ComposableLambda
import j0.ComposableLambdas
import k1.Density
import k1.LayoutDirection
import k8.CountryEntry
import m0.Saveables
import o1.ComposeViewHolder
import o1.ContainerPolicy
import o1.ContainerRestarter
import o1.UuidFactory
import o1.ViewCompositionOptions
import o1.ViewDisposer
import p0.Alignments
import p0.BaseModifier
import p0.ModifierChain
import v0.RectF2
import w0.Color2
import w0.OutlineShape
import app.function.OneArgFunction
import app.function.TwoArgFunction
import app.function.UnitCallback
import java.io.Serializable
import java.util.Arrays
import java.util.UUID

object UiHelpers {

    @JvmField
    var primaryIcon: VectorIcon? = null

    @JvmField
    var secondaryIcon: VectorIcon? = null

    @JvmStatic
    fun AppButton(
        onClick: UnitCallback,
        modifier: ModifierChain,
        style: ButtonStyle,
        shape: OutlineShape,
        colors: ButtonColorSet,
        contentPadding: ContentPadding,
        composer: ComposerImpl,
        changed: Int
    ) {
        val content = ButtonSingletons.content
        composer.startRestartGroup(-1084573925)
        // Change flags for each parameter slot; null slots are the defaulted parameters
        val dirty = changed or (if (!composer.changedInstance(onClick)) 2 else 4) or
            (if (!composer.changedBoolean(true)) 128 else 256) or
            (if (composer.changed(null)) 2048 else 1024) or
            (if (composer.changed(style)) 16384 else 8192) or
            (if (composer.changed(shape)) 131072 else 65536) or
            (if (composer.changed(null)) 1048576 else 524288) or
            (if (composer.changed(colors)) 8388608 else 4194304) or
            (if (composer.changed(contentPadding)) 67108864 else 33554432)
        // Each parameter owns a 3-bit slot of change flags. The body is skipped only when bit 0 is
        // clear and every masked slot reports "unchanged".
        if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
            composer.startDefaults()
            val empty = Composer.Empty
            // Bit 0 of changed marks a forced restart. If defaults are still valid, their group is
            // skipped rather than recomputed.
            if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            composer.startReplaceGroup(497721888)
            // Remembered once per call site, so the interaction state survives recomposition
            // instead of being recreated.
            var interactionValue = composer.rememberedValue()
            if (interactionValue === empty) {
                interactionValue = InteractionState()
                composer.updateRememberedValue(interactionValue)
            }
            val interactionSource = interactionValue as InteractionState
            composer.end(false)
            val shifted = dirty shr 6
            composer.startReplaceGroup(-2133647540)
            // Held as updated state so the content lambda reads the current color without being
            // rebuilt.
            val contentColorState = ComposeRuntime.rememberUpdatedState(Color2(colors.contentColor), composer)
            composer.end(false)
            var semanticsValue = composer.rememberedValue()
            if (semanticsValue === empty) {
                semanticsValue = ComposeLambdas(20)
                composer.updateRememberedValue(semanticsValue)
            }
            val semanticsModifier = Semantics.semantics(modifier, false, semanticsValue as OneArgFunction)
            composer.startReplaceGroup(-655254499)
            val containerColorState = ComposeRuntime.rememberUpdatedState(Color2(colors.containerColor), composer)
            composer.end(false)
            val containerColor = (containerColorState.value as Color2).value
            // The content color is always drawn at full alpha, whatever alpha the color set holds.
            val contentColor = Color2.withAlpha((contentColorState.value as Color2).value, 1.0f)
            composer.startReplaceGroup(498128545)
            composer.end(false)
            ModalContainer.surface(
                onClick,
                semanticsModifier,
                shape,
                containerColor,
                contentColor,
                0,
                interactionSource,
                ComposableLambdas.rememberComposableLambda(
                    -20345758,
                    ContentRenderer(contentColorState, contentPadding),
                    composer
                ),
                composer,
                (dirty and 0x380000) or ((shifted and 0x1c00) or ((dirty and 0xe) or 0x30000000 or (dirty and 0x380)))
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restarter replays the original changed flags, not dirty, so change detection
            // runs again on restart.
            scope.block = AppButtonRestarter(onClick, modifier, style, shape, colors, contentPadding, changed)
        }
    }

    @JvmStatic
    fun AbiDialog(
        creditViewModel: CreditViewModel,
        abiViewModel: AbiViewModel,
        paywallViewModel: PaywallViewModel,
        onDismiss: UnitCallback,
        composer: ComposerImpl,
        changed: Int
    ) {
        composer.startRestartGroup(-1785491454)
        val dirty = changed or (if (composer.changedInstance(creditViewModel)) 32 else 16) or
            (if (composer.changed(abiViewModel)) 256 else 128) or
            (if (composer.changedInstance(paywallViewModel)) 2048 else 1024) or
            (if (composer.changedInstance(onDismiss)) 16384 else 8192)
        // 9360 is the "unchanged" pattern for all four parameter slots. Only then, and only while
        // the composer is skipping, is the body skipped.
        if ((dirty and 0x2491) == 9360 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            val context = composer.consume(LocalContext) as Context
            val lifecycleOwner = composer.consume(LifecycleLocals.localLifecycleOwner) as LifecycleOwner
            // Created once and kept across recompositions, so the scope handed to the dialog
            // content stays the same.
            var scopeValue = composer.rememberedValue()
            if (scopeValue === Composer.Empty) {
                scopeValue = ComposeRuntime.createCompositionCoroutineScope(composer)
                composer.updateRememberedValue(scopeValue)
            }
            val coroutineScope = scopeValue as CoroutineScope
            ComposeIntoView(
                onDismiss,
                ViewCompositionOptions(false, false, false),
                ComposableLambdas.rememberComposableLambda(
                    -815205173,
                    AbiDialogContent(
                        creditViewModel,
                        paywallViewModel,
                        abiViewModel,
                        context,
                        lifecycleOwner,
                        coroutineScope,
                        onDismiss
                    ),
                    composer
                ),
                composer,
                ((dirty shr 12) and 0xe) or 0x1b0
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = AbiDialogRestarter(creditViewModel, abiViewModel, paywallViewModel, onDismiss, changed)
        }
    }

    @JvmStatic
    fun ComposeIntoView(
        onDismiss: UnitCallback,
        properties: ViewCompositionOptions,
        content: ComposableLambda,
        composer: ComposerImpl,
        changed: Int
    ) {
        composer.startRestartGroup(826668973)
        // Change state is computed here only when the caller left that slot empty.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changedInstance(onDismiss)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(properties)) 32 else 16
        }
        val dirtyAll = if ((changed and 0x180) == 0) {
            dirty or (if (composer.changedInstance(content)) 256 else 128)
        } else {
            dirty
        }
        if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x93) != 146)) {
            val view = composer.consume(LocalView) as View
            val density = composer.consume(ComposeLocals.density) as Density
            val layoutDirection = composer.consume(ComposeLocals.layoutDirection) as LayoutDirection
            val parentContext = ComposeRuntime.rememberCompositionContext(composer)
            val latestContent = ComposeRuntime.rememberUpdatedState(content, composer)
            val inputs = arrayOf<Any>()
            var uuidFactory = composer.rememberedValue()
            val empty = Composer.Empty
            if (uuidFactory === empty) {
                uuidFactory = UuidFactory.instance
                composer.updateRememberedValue(uuidFactory)
            }
            val init = uuidFactory as UnitCallback
            // The id is kept with rememberSaveable so it survives saved-state restoration, not
            // just recomposition.
            val id = Saveables.rememberSaveable(
                Arrays.copyOf(inputs, 0),
                Saveables.autoSaver,
                init,
                composer,
                3456,
                0
            ) as UUID
            // A new holder is built only when the view or density changes. A change of layout
            // direction is applied through the side effect below instead.
            val invalid = composer.changed(view) or composer.changed(density)
            var holderValue = composer.rememberedValue()
            if (invalid || holderValue === empty) {
                val created = ComposeViewHolder(onDismiss, properties, view, layoutDirection, density, id)
                holderValue = created
                val contentBody = StateContentLambda(2, latestContent)
                val contentLambda = ComposableLambda(346960332, contentBody, true)
                val container = created.container
                container.setParentCompositionContext(parentContext)
                container.content.value = contentLambda
                container.createOnAttach = true
                // Setting the parent context first is what allows the composition to be created
                // before the view is attached to a window.
                if (container.parentContext == null && !container.isAttachedToWindow) {
                    throw IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.")
                }
                container.ensureComposition()
                composer.updateRememberedValue(holderValue)
            }
            val holder = holderValue as ComposeViewHolder
            val holderChanged = composer.changedInstance(holder)
            var disposeValue = composer.rememberedValue()
            // The disposer is rebuilt whenever the holder instance changes, so the previous holder
            // is the one disposed.
            if (holderChanged || disposeValue === empty) {
                disposeValue = ViewDisposer(holder, 0)
                composer.updateRememberedValue(disposeValue)
            }
            ComposeRuntime.disposableEffect(holder, disposeValue as OneArgFunction, composer)
            // Slot values 4 and 32 mean onDismiss and properties changed. Any of these, or a new
            // layout direction, rebuilds the update callback.
            val updateNeeded = composer.changedInstance(holder) or ((dirtyAll and 0xe) == 4) or
                ((dirtyAll and 0x70) == 32) or composer.changedInt(layoutDirection.ordinal)
            var updateValue = composer.rememberedValue()
            if (updateNeeded || updateValue === empty) {
                updateValue = n_2(1, layoutDirection, holder, onDismiss, properties)
                composer.updateRememberedValue(updateValue)
            }
            // Runs after every successful composition, pushing the current settings into the
            // holder.
            ComposeRuntime.sideEffect(updateValue as UnitCallback, composer)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RestartLambda(onDismiss, properties, content, changed, 1)
        }
    }

    @JvmStatic
    fun ContainerLayout(
        modifier: ModifierChain,
        content: TwoArgFunction,
        composer: ComposerImpl,
        changed: Int
    ) {
        composer.startRestartGroup(1090521195)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedInstance(content)) 32 else 16
        }
        // The body is skipped only when both modifier and content report unchanged.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            var policyValue = composer.rememberedValue()
            if (policyValue === Composer.Empty) {
                policyValue = ContainerPolicy.instance
                composer.updateRememberedValue(policyValue)
            }
            val measurePolicy = policyValue as LayoutPolicy
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap()
            val materialized = G1_2.u(composer, modifier)
            val factory = NodeSetters.constructor
            val nodeFlags = ((((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380)) or 6
            composer.startReusableNode()
            // A node is created only on first insertion. Later compositions reuse the existing
            // node and only update its values.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            ComposeRuntime.setNodeValue(composer, locals, NodeSetters.setLocals)
            ComposeRuntime.setCompositeKeyHash(composer, keyHash, NodeSetters.setCompositeKeyHash)
            ComposeRuntime.reconcile(composer, NodeSetters.reconcileCallback)
            ComposeRuntime.setNodeValue(composer, materialized, NodeSetters.setModifier)
            // Content is invoked between node start and end(true), so its children attach to this
            // node.
            content.invoke(composer, (nodeFlags shr 6) and 0xe)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ContainerRestarter(modifier, content, changed)
        }
    }

    @JvmStatic
    fun InfoScreen(modifier: ModifierChain, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(-907849388)
        // A value of 2 in the low bits means modifier is unchanged, so the body can be skipped.
        if ((changed and 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val handler = composer.consume(LinkLocals.localHandler) as LinkHandler
            val base = BaseModifier.instance
            composer.startReplaceGroup(-451977884)
            val handlerChanged = composer.changedInstance(handler)
            var clickValue = composer.rememberedValue()
            // The click lambda is rebuilt whenever the handler instance changes, so it never keeps
            // an old handler.
            if (handlerChanged || clickValue === Composer.Empty) {
                clickValue = HandlerClickLambda(handler, 1)
                composer.updateRememberedValue(clickValue)
            }
            val onClick = clickValue as UnitCallback
            composer.end(false)
            val clickableModifier = modifier.then(Clickables.clickable(base, onClick))
            // Column laid out from the top, aligned to the start edge
            val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap()
            val materialized = G1_2.u(composer, clickableModifier)
            val factory = NodeSetters.constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            ComposeRuntime.setNodeValue(composer, locals, NodeSetters.setLocals)
            ComposeRuntime.setCompositeKeyHash(composer, keyHash, NodeSetters.setCompositeKeyHash)
            ComposeRuntime.reconcile(composer, NodeSetters.reconcileCallback)
            ComposeRuntime.setNodeValue(composer, materialized, NodeSetters.setModifier)
            val title = G1_2.x(2131755406, composer)
            val alignment = TextAlignment(1)
            val textStyles = ColorProvider.localTextStyles
            TextRenderer2.text(
                title, null, 0L, 0L, alignment, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.consume(textStyles) as TextStyleSet).bodyText, composer, 0, 0, 131038
            )
            // The second line is tinted with the theme's primary color. The first line keeps the
            // style's default color.
            TextRenderer2.text(
                G1_2.x(2131755407, composer), null, (composer.consume(ColorLocals.localColors) as ColorHolder).primary,
                0L, TextAlignment(1), null, 0L, null, 0L, 0, false, 0, 0,
                (composer.consume(textStyles) as TextStyleSet).bodyText, composer, 0, 0, 131034
            )
            composer.end(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ModifierRestartLambda(modifier, changed, 8)
        }
    }

    @JvmStatic
    fun interleave(first: String, second: String): String {
        // The first string must be as long as the second or exactly one character longer. Anything
        // else throws. Example: "ace" and "bd" give "abcde".
        val difference = first.length - second.length
        if (difference < 0 || difference > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        val builder = StringBuilder(first.length + second.length)
        for (index in 0 until first.length) {
            builder.append(first[index])
            if (second.length > index) {
                builder.append(second[index])
            }
        }
        return builder.toString()
    }

    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) {
        // Separators are placed only between items. Example: 3 gives "?,?,?", while 0 or a
        // negative count appends nothing.
        for (index in 0 until count) {
            builder.append("?")
            if (index < count - 1) {
                builder.append(",")
            }
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun bundleOf(vararg pairs: CountryEntry): Bundle {
        // The capacity is sized to the number of pairs. A first element that is not a String fails
        // the cast with ClassCastException.
        val bundle = Bundle(pairs.size)
        for (pair in pairs) {
            val key = pair.first as String
            val value = pair.second
            when (value) {
                // Null is stored as a null String, and reading a missing or null entry back yields
                // null for any object type.
                null -> bundle.putString(key, null)
                is Boolean -> bundle.putBoolean(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Short -> bundle.putShort(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is BooleanArray -> bundle.putBooleanArray(key, value)
                is ByteArray -> bundle.putByteArray(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is DoubleArray -> bundle.putDoubleArray(key, value)
                is FloatArray -> bundle.putFloatArray(key, value)
                is IntArray -> bundle.putIntArray(key, value)
                is LongArray -> bundle.putLongArray(key, value)
                is ShortArray -> bundle.putShortArray(key, value)
                is Array<*> -> {
                    // The branch order matters. Bundle is tested before Parcelable, primitive
                    // arrays before Serializable, String before CharSequence, and object arrays
                    // before the general Serializable case. Each value therefore gets the most
                    // specific typed put.
                    val componentType = value.javaClass.componentType!!
                    if (Parcelable::class.java.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    } else if (String::class.java.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, value as Array<String>)
                    } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    } else {
                        // An array whose element type is neither Parcelable, String, CharSequence
                        // nor Serializable is rejected. A Serializable element type stores the
                        // whole array as one Serializable.
                        if (!Serializable::class.java.isAssignableFrom(componentType)) {
                            val canonicalName = componentType.canonicalName
                            throw IllegalArgumentException("Illegal value array type $canonicalName for key \"$key\"")
                        }
                        bundle.putSerializable(key, value as Serializable)
                    }
                }
                is Serializable -> bundle.putSerializable(key, value)
                is IBinder -> bundle.putBinder(key, value)
                is Size -> bundle.putSize(key, value)
                is SizeF -> bundle.putSizeF(key, value)
                else -> {
                    // Any type not matched above, including any non-Serializable object, throws
                    // rather than being dropped silently.
                    val canonicalName = value.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                }
            }
        }
        return bundle
    }

    @JvmStatic
    fun convertDuration(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
        val targetTimeUnit = targetUnit.timeUnit
        val sourceTimeUnit = sourceUnit.timeUnit
        // TimeUnit.convert truncates. Converting one source unit into a coarser target gives 0, so
        // in that case the value is divided by the reverse factor. Example: 1500 ms to seconds:
        // the factor is 0, so the result is 1500 / 1000 = 1.5. Equal units give a factor of 1.
        val factor = targetTimeUnit.convert(1L, sourceTimeUnit)
        if (factor > 0L) {
            return value * factor
        }
        return value / sourceTimeUnit.convert(1L, targetTimeUnit)
    }

    @JvmStatic
    fun convertTimeValue(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        // TimeUnit.convert truncates toward zero and clamps to Long.MIN_VALUE/Long.MAX_VALUE on
        // overflow instead of wrapping.
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
    }

    @JvmStatic
    fun convertTimeAmount(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
    }

    // Fast cube root: bit-level initial guess refined by two Newton steps
    @JvmStatic
    fun cbrt(x: Float): Float {
        // Dividing the raw bit pattern by three roughly divides the exponent by three, which gives
        // a first guess good enough for two Newton steps to refine.
        val estimate = java.lang.Float.intBitsToFloat(
            ((java.lang.Float.floatToRawIntBits(x).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
        )
        // Newton step for y³ = x: y − (y³ − x)/(3y²) simplifies to y − (y − x/y²)/3, so
        // 0.33333334f is the float closest to one third.
        val refined = estimate - (estimate - x / (estimate * estimate)) * 0.33333334f
        return refined - (refined - x / (refined * refined)) * 0.33333334f
    }

    @JvmStatic
    fun mixHash(value: Int): Int {
        // Multiply, rotate, multiply spreads the input bits across the whole word so that close
        // inputs hash far apart. Int multiplication wraps on overflow by design.
        return Integer.rotateLeft(value * -862048943, 15) * 461845907
    }

    @JvmStatic
    fun isNotContinuationByte(value: Byte): Boolean {
        // UTF-8 continuation bytes are 0x80..0xBF, which are −128..−65 as a signed Byte. So 0xBF
        // (−65) gives false, 0xC0 (−64) gives true, and any ASCII byte (0..127) gives true.
        return value > -65
    }

    @JvmStatic
    fun requireNotNull(value: Any?, message: String) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    @JvmStatic
    fun pointerIdToString(value: Long): String {
        return "PointerId(value=$value)"
    }

    // Packs two floats into one long: first in the high 32 bits, second in the low 32 bits
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long {
        val high = java.lang.Float.floatToRawIntBits(first).toLong()
        // The mask is needed because toLong sign-extends. Without it, a negative second value such
        // as −1f (bits 0xBF800000) would become 0xFFFFFFFFBF800000 and overwrite the high half
        // holding the first value.
        return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
    }

    @JvmStatic
    fun packedEquals(first: Long, second: Long): Boolean {
        return first == second
    }

    @JvmStatic
    fun sendPackageBroadcast(context: Context, intent: Intent) {
        // setPackage limits delivery to this app's own package, and the permission further limits
        // delivery to receivers that hold it.
        context.sendBroadcast(intent.setPackage(context.packageName), Permissions.receiverPermission)
    }

    @JvmStatic
    fun sendUuidBroadcast(context: Context, uuid: UUID) {
        val baseAction = BroadcastActions.baseAction
        val uuidAction = BroadcastActions.uuidAction
        // The UUID travels as its string form under the "uuid" extra, so receivers must parse it
        // back.
        val intent = Intent(uuidAction).putExtra("uuid", uuid.toString())
        sendPackageBroadcast(context, intent)
    }

    @JvmStatic
    fun toModel(spec: WorkSpec): Status {
        return Status(spec.id, spec.generation)
    }

    // Builds a rect from a packed offset (left, top) and a packed size (width, height)
    @JvmStatic
    fun toRect(offset: Long, size: Long): RectF2 {
        // Unpacks in the same layout packFloats writes, with x in the high 32 bits and y in the
        // low 32. Example: offset (10, 20) and size (30, 40) give the rect (10, 20, 40, 60).
        val xBits = (offset shr 32).toInt()
        val left = java.lang.Float.intBitsToFloat(xBits)
        val yBits = (offset and 0xffffffffL).toInt()
        val top = java.lang.Float.intBitsToFloat(yBits)
        val startX = java.lang.Float.intBitsToFloat(xBits)
        // The size holds width and height, not a corner, so right and bottom are made by adding
        // them to the origin.
        val right = java.lang.Float.intBitsToFloat((size shr 32).toInt()) + startX
        val startY = java.lang.Float.intBitsToFloat(yBits)
        val bottom = java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt()) + startY
        return RectF2(left, top, right, bottom)
    }

    @JvmStatic
    fun createComponent(name: String, version: String): ComponentSpec {
        val libraryVersion = LibraryVersion(name, version)
        val builder = ComponentSpec.builder(LibraryVersion::class.java)
        builder.type = 1
        builder.factory = InstanceFactory(0, libraryVersion)
        return builder.build()
    }

    @JvmStatic
    fun createComponentWithContext(name: String, extractor: VersionExtractor): ComponentSpec {
        val builder = ComponentSpec.builder(LibraryVersion::class.java)
        builder.type = 1
        // Context is declared a required dependency, so building this component needs a Context to
        // be available.
        builder.add(Dependency.required(Context::class.java))
        builder.factory = ContextFactory(name, 5, extractor)
        return builder.build()
    }
}
