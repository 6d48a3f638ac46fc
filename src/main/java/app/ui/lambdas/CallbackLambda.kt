/*
 * Runs one of thirty one-argument callbacks chosen by callbackId, with receiver as the captured
 * value and obj as the argument passed at call time; any id outside 0–28 takes the last branch.
 * Branches cast both values to the types they need and return Unit, a Boolean, a TraversalAction
 * or a built value. Branches 23 and 24 serve as visitors over drag-and-drop nodes, and 24 builds a
 * new instance of itself to walk the active target's subtree. The secondary constructor builds the
 * branch-23 visitor directly from a reference holder.
 */
package app.ui.lambdas

import android.content.res.Resources
import android.graphics.ColorFilter
import android.graphics.Rect
import android.os.CancellationSignal
import android.os.IBinder
import android.os.Parcel
import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.SemanticsNode
import app.channel.SignalChannel
import app.collection.IntValues
import app.collection.ValueList
import app.collection.ValueMap
import app.collection.ValueSet
import app.collections.IterableOps
import app.collections.ListFactory
import app.datastore.PendingReader
import app.db.sqlite.TaskLauncher
import app.diagnostics.InternalChecks
import app.draw.ShadowParams
import app.dragdrop.DragDropNode
import app.drawscope.DrawingScope
import app.events.DragEventData
import app.focus.FocusNode
import app.focus.FocusRequest
import app.futures.FutureBridge
import app.futures.OffsetUtils
import app.geometry.Bounds
import app.graphics.Brush
import app.graphics.LayerParams
import app.graphics.LayerScope
import app.image.ImageState
import app.io.FileSystemHolder
import app.jobs.TaggedHandle
import app.layer.RenderLayer
import app.layout.InsetsRulers
import app.layout.InsetsValues
import app.layout.LineKey
import app.layout.RectRulers
import app.layout.TypedInsetsRuler
import app.modifier.ModifierEntry
import app.node.AlignmentLinesCalculator
import app.node.AlignmentOwner
import app.node.NodeUtils
import app.node.RulerScope
import app.node.TraversalAction
import app.platform.FrameSignal
import app.platform.InsetsRulerProvider
import app.platform.LayerOwner
import app.platform.SemanticsText
import app.platform.ViewTreeOwner
import app.reveal.RevealNode
import app.reveal.RevealTask
import app.runtime.EffectScope
import app.runtime.MutableValue
import app.scroll.ValueReader
import app.semantics.PropertyReceiver
import app.semantics.RoleHolder
import app.semantics.SemanticsKeys
import app.semantics.SemanticsSetters
import app.storage.FailureMessage
import app.storage.FileHandle
import app.storage.StorageConnection
import app.storage.StorageSession
import app.unit.DisplayDensity
import app.unit.PackedInts
import app.vector.ItemVector
import app.viewcompat.ViewKeys
import app.viewcompat.ViewRegistry
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CallbackLambda(
    val callbackId: Int,
    val receiver: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(obj: Any?): Any? {
        // Branches 26–28 return this label when obj is the receiver collection itself, so a
        // collection holding itself does not call its own toString again while being printed.
        val selfLabel = "(this)"
        return when (callbackId) {
            0 -> {
                (receiver as ElementNode).run {
                    // The change is first applied to the node, then handed to onChange, which may
                    // be null and is then skipped.
                    val change = (obj as ElementChange).apply { applyChange(this) }
                    (onChange as ((ElementChange) -> Any?)?)?.invoke(change)
                }
                Unit
            }

            1 -> {
                (obj as Throwable?).also {
                    with(receiver as PendingReader) {
                        // The throwable, which may be null, cancels any running operation, and the
                        // field is then cleared.
                        operation?.cancel(it)
                        operation = null
                    }
                }
                Unit
            }

            2 -> {
                val owner = obj as AlignmentOwner
                // An owner whose placeOrder is Int.MAX_VALUE adds no lines at all.
                if (owner.placeOrder() != Int.MAX_VALUE) {
                    // Dirty alignment lines are rebuilt by laying out the children before their
                    // values are read.
                    if (owner.alignmentLines().dirty) {
                        owner.layoutChildren()
                    }
                    val calculator = receiver as AlignmentLinesCalculator
                    for (entry in owner.alignmentLines().lineValues.entries) {
                        // Each line of the owner is recorded at the owner's inner coordinator
                        // before the walk up the wrappers.
                        AlignmentLinesCalculator.addLine(calculator, entry.key as LineKey, (entry.value as Number).toInt(), owner.innerCoordinator())
                    }
                    // Climbs the wrapping coordinators up to the calculator's own inner coordinator.
                    var coordinator = owner.innerCoordinator().wrappedBy!!
                    // Each wrapping coordinator between the owner and the calculator's own inner
                    // coordinator adds its lines again at its own position; a null wrappedBy
                    // before that point throws through the !! operator.
                    while (coordinator != (calculator.owner as AlignmentOwner).innerCoordinator()) {
                        for (line in calculator.linesOf(coordinator).keys as Set<LineKey>) {
                            AlignmentLinesCalculator.addLine(calculator, line, calculator.positionOf(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.wrappedBy!!
                    }
                }
                Unit
            }

            3 -> {
                (receiver as ItemVector).append(obj as ModifierEntry)
                true
            }

            4 -> {
                (obj as FocusNode).search((receiver as FocusRequest).direction)
            }

            5 -> {
                val scope = obj as RulerScope
                val provider = receiver as InsetsRulerProvider
                // Rulers are placed only while the insets listener has at least one observer.
                if (provider.view.getInsetsListener().observers.count() > 0) {
                    val rulerIds = InsetsRulers.ids
                    scope.rulersUsed = true
                    val placeable = scope.placeable
                    val coordinates = placeable.coordinates()
                    // When scope.position still equals this packed value, the screen position of
                    // the origin is computed and rounded, and the size is recorded.
                    if (PackedInts.isEqual(scope.position, 9223372034707292159L)) {
                        scope.position = OffsetUtils.round(coordinates.toScreen(0L))
                        scope.size = coordinates.size()
                    }
                    placeable.layoutNode().layoutDelegate.markLayoutDirty()
                    val size = coordinates.size()
                    val view: AndroidComposeView = provider.view
                    val insetsValues = view.getInsetsListener().insetsValues
                    // The size is packed with width in the high 32 bits and height in the low 32
                    // bits, so 0x0000043800000960 yields width 1080 and height 2400.
                    val width = (size shr 32).toInt()
                    val height = (size and 0xffffffffL).toInt()
                    for (ruler in InsetsRulers.all) {
                        // Every ruler must have entries in insetsValues, or the !! throws.
                        val values = insetsValues.get(ruler)!! as InsetsValues
                        val typedRuler = ruler as TypedInsetsRuler
                        // The current and maximum rulers are always placed; source and target
                        // rulers are placed only while the inset is animating.
                        InsetsRulers.placeRuler(scope, typedRuler.currentRuler, values.currentValue, width, height)
                        if (values.animating.value as Boolean) {
                            InsetsRulers.placeRuler(scope, values.sourceRuler, values.sourceValue, width, height)
                            InsetsRulers.placeRuler(scope, values.targetRuler, values.targetValue, width, height)
                        }
                        InsetsRulers.placeRuler(scope, typedRuler.maximumRuler, values.maximumValue, width, height)
                    }
                    val rectStates = view.getInsetsListener().rectStates
                    if (rectStates.isNotEmpty()) {
                        val rectLines = view.getInsetsListener().rectLines
                        val content = rectStates.content
                        val count = rectStates.size
                        // rectStates and rectLines are paired by index; each rect's four edges are
                        // set on that index's four rulers.
                        for (index in 0 until count) {
                            val state = content[index] as MutableValue
                            val lines = rectLines.get(index) as RectRulers
                            val rect = state.value as Rect
                            scope.setRuler(lines.leftRuler(), rect.left)
                            scope.setRuler(lines.topRuler(), rect.top)
                            scope.setRuler(lines.rightRuler(), rect.right)
                            scope.setRuler(lines.bottomRuler(), rect.bottom)
                        }
                    }
                }
                Unit
            }

            6 -> {
                val id = (obj as SemanticsNode).id
                (receiver as IntValues).contains(id)
            }

            7 -> {
                // Builds the node's description text with the given resources.
                SemanticsText.describe(obj as SemanticsNode, receiver as Resources)
            }

            8 -> {
                val scope = obj as EffectScope
                // Builds the returned handle from the view tree owner; the effect scope is not
                // part of it.
                TaggedHandle(5, receiver as ViewTreeOwner)
            }

            9 -> {
                // Only the call that flips pending from false to true sends a signal; while
                // pending stays true, later calls send nothing.
                if (FrameSignal.pending.compareAndSet(false, true)) {
                    (receiver as SignalChannel).trySend(Unit)
                }
                Unit
            }

            10 -> {
                with(obj as DrawingScope) {
                    // Nothing is drawn when the owner has no drawBlock; otherwise it gets the
                    // canvas and the current graphics layer.
                    val canvas = drawContext().canvas()
                    (receiver as LayerOwner).drawBlock?.invoke(canvas, drawContext().graphicsLayer as RenderLayer)
                }
                Unit
            }

            11 -> {
                val error = obj as Throwable?
                with(receiver as FutureBridge) {
                    // Completion without error requires the future to be done already, or require
                    // throws IllegalArgumentException. A cancellation cancels the future. Any
                    // other error fails it with its cause if it has one, so an ExecutionException
                    // wrapping an IOException fails it with the IOException.
                    if (error == null) {
                        require(future.isDone)
                    } else if (error is CancellationException) {
                        future.cancel(true)
                    } else {
                        future.fail(error.cause ?: error)
                    }
                }
                Unit
            }

            12 -> {
                val error = obj as Throwable?
                val session = receiver as StorageSession
                // An error is queued as a FailureMessage before cleanup, and the connection is
                // closed only when it has already been initialized.
                if (error != null) {
                    session.messages.offer(FailureMessage(error))
                }
                if (session.connection.isInitialized()) {
                    (session.connection.value as StorageConnection).close()
                }
                Unit
            }

            13 -> {
                val file = obj as File
                // Pairs the given file with the holder's file system in a new handle.
                FileHandle((receiver as FileSystemHolder).fileSystem, file)
            }

            14 -> {
                // Only a non-null throwable cancels the signal; normal completion leaves it alone.
                if ((obj as Throwable?) !== null) (receiver as CancellationSignal).cancel()
                Unit
            }

            15 -> {
                // Writes the holder's role into the semantics properties.
                SemanticsSetters.applyRole(obj as PropertyReceiver, (receiver as RoleHolder).role)
                Unit
            }

            16 -> {
                val properties = SemanticsSetters.properties
                (obj as PropertyReceiver).set(SemanticsKeys.text, ListFactory.single(receiver as String))
                Unit
            }

            17 -> {
                (obj as MutableList<Any?>).add((receiver as ValueReader).invoke() as Float)
                true
            }

            18 -> {
                (obj as Throwable?).let {
                    Parcel
                        .obtain()
                        .apply {
                            // Sends an empty parcel as the first call transaction with no reply
                            // and flags 0. Exceptions are swallowed, and the finally block
                            // recycles the parcel on both paths.
                            try {
                                (receiver as IBinder).transact(
                                    IBinder.FIRST_CALL_TRANSACTION,
                                    this,
                                    null,
                                    0,
                                )
                            } catch (e: Exception) {
                                // Failures of this notification are ignored.
                            } finally {
                                recycle()
                            }
                        }
                }
                Unit
            }

            19 -> {
                (obj as Map.Entry<*, *>)
                    .run {
                        val views = receiver as Collection<*>
                        val view = value as View
                        val tags = ViewRegistry.tags
                        // True when the key of the entry's view is found in the receiver
                        // collection.
                        IterableOps.containsItem(views, ViewKeys.keyOf(view))
                    }
            }

            20 -> {
                (receiver as LayoutNode).setDensity(obj as DisplayDensity)
                Unit
            }

            21 -> {
                val bounds = obj as Bounds
                val node = receiver as RevealNode
                // The reveal task is launched on the node's coroutine scope only while the node is
                // attached.
                if (node.attached) {
                    TaskLauncher.launch(node.coroutineScope(), null, RevealTask(node, bounds, null), 3)
                }
                Unit
            }

            22 -> {
                (obj as ImageState).run { receiver as ColorFilter }
            }

            23 -> {
                val node = obj as DragDropNode
                val action: TraversalAction
                // Detached nodes are skipped together with their subtree.
                if (!node.attached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    // An attached node must start the session with no active target; a leftover
                    // one is reported through InternalChecks.fail before being cleared.
                    if (node.activeTarget != null) {
                        InternalChecks.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    node.activeTarget = null
                    val ref = receiver as Ref.ObjectRef<Any?>
                    ref.element = ref.element
                    action = TraversalAction.ContinueTraversal
                }
                action
            }

            24 -> {
                val node = obj as DragDropNode
                val action: TraversalAction
                // Whether to skip is decided by the owner node's attachment, not by the node
                // itself.
                if (!node.ownerNode.attached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    val current = node.activeTarget
                    if (current != null) {
                        val event = receiver as DragEventData
                        val visitor = CallbackLambda(24, event)
                        // The active target is visited with a fresh branch-24 visitor, and its
                        // children are walked only if that visit returns ContinueTraversal.
                        if (visitor.invoke(current) == TraversalAction.ContinueTraversal) {
                            NodeUtils.visitChildren(current, visitor)
                        }
                    }
                    // Clearing both fields ends this node's part in the drag session.
                    node.activeTarget = null
                    node.pendingEvent = null
                    action = TraversalAction.ContinueTraversal
                }
                action
            }

            25 -> {
                (obj as LayerScope).run {
                    val params = receiver as ShadowParams
                    // Elevation is scaled by density, so 4 at density 2.0 gives a shadow elevation
                    // of 8.
                    setShadowElevation(this@run.density * params.elevation)
                    setShape(params.shape)
                    setClip(params.clip)
                    setAmbientShadowColor(params.ambientColor)
                    setSpotShadowColor(params.spotColor)
                }
                Unit
            }

            26 -> {
                if (obj !== (receiver as ValueList)) obj.toString() else selfLabel
            }

            27 -> {
                if (obj !== (receiver as ValueSet)) obj.toString() else selfLabel
            }

            28 -> {
                if (obj !== (receiver as ValueMap)) obj.toString() else selfLabel
            }

            else -> {
                (obj as LayerScope).run {
                    val params = receiver as LayerParams
                    setScaleX(params.scaleX)
                    setScaleY(params.scaleY)
                    setAlpha(params.alpha)
                    // X translation is always reset to zero here.
                    setTranslationX(0.0f)
                    setShadowElevation(params.shadowElevation)
                    val distance = params.cameraDistance
                    // Camera distance and compositing strategy are written, and their bit set in
                    // changedFlags, only when the new value differs from the current one.
                    if (cameraDistance != distance) {
                        changedFlags = changedFlags or 0x800
                        cameraDistance = distance
                    }
                    setTransformOrigin(params.transformOrigin)
                    setShape(params.shape)
                    setClip(params.clip)
                    if (null != null) {
                        changedFlags = changedFlags or 0x20000
                    }
                    setAmbientShadowColor(params.ambientShadowColor)
                    setSpotShadowColor(params.spotShadowColor)
                    if (!Brush.sameMode(0, 0)) {
                        changedFlags = changedFlags or 0x8000
                    }
                    val strategy = params.compositingStrategy
                    if (!Brush.sameStrategy(compositingStrategy, strategy)) {
                        changedFlags = changedFlags or 0x80000
                        compositingStrategy = strategy
                    }
                    if (null != null) {
                        changedFlags = changedFlags or 0x40000
                    }
                }
                Unit
            }
        }
    }

    /**
     * Only ref is kept, as the receiver of branch 23.
     */
    constructor(event: DragEventData, node: DragDropNode, ref: Ref.ObjectRef<Any?>) : this(23, ref)
}
