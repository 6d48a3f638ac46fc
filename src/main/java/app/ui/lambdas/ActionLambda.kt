/*
 * Runs one of twenty zero-argument actions against a single captured target, chosen by actionId;
 * any id outside 0–18 falls to the last branch. Each branch casts target to the type it needs. It
 * then either does a side effect and returns Unit, or builds or reads a value and returns it. The
 * work ranges from opening a SQLite helper, forcing recomposition and remeasure of layout nodes
 * and installing a managed value store, to dispatching positioned callbacks, checking a
 * preferences file name and preparing a draw cache on first use.
 */
package app.ui.lambdas

import android.content.Context
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.node.LayoutNode
import app.animation.VisibilityPhase
import app.args.ArgumentSlot
import app.datastore.FileProducer
import app.db.sqlite.SessionCompletion
import app.dispatch.PositionDispatcher
import app.draw.DrawCache
import app.draw.DrawCacheNode
import app.factory.InstanceFactory
import app.focus.FocusNode
import app.geometry.Bounds
import app.layout.NodeState
import app.layout.StateProvider
import app.managed.ManagedValuesStore
import app.motion.TransitionData
import app.node.NodeUtils
import app.platform.StoreHolder
import app.service.ComponentLogger
import app.sqlite.LazyOpenHelper
import app.sqlite.SqliteHelper
import app.state.CachedValue
import app.state.LazyValue
import app.storage.UploadCallback
import app.support.DatabaseHolder
import app.text.TextOps
import app.types.ArgumentType
import app.vector.ChildVector
import app.view.ConnectionTarget
import app.view.InputTarget
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * actionId is fixed at construction, so an instance always runs the same branch; a target whose
 * type does not match that branch fails with ClassCastException when invoked.
 */
class ActionLambda(
    val actionId: Int,
    val target: Any?,
) : Lambda<Any?>(0), () -> Any? {
    override operator fun invoke(): Any? =
        when (actionId) {
            0 -> {
                (target as WebViewHook).updateState.value = Unit
                Unit
            }

            1 -> {
                (target as LazyOpenHelper).run {
                    // A null name, or useNoBackupDirectory being false, passes the name through
                    // unchanged; otherwise the name becomes an absolute path inside the no-backup
                    // files directory, so "app.db" turns into that directory's path plus
                    // "/app.db".
                    if (name == null || !useNoBackupDirectory) {
                        SqliteHelper(
                            context,
                            name,
                            DatabaseHolder(15),
                            callback,
                            allowDataLossOnRecovery,
                        )
                    } else {
                        SqliteHelper(
                            context,
                            File(context.getNoBackupFilesDir(), name).absolutePath,
                            DatabaseHolder(15),
                            callback,
                            allowDataLossOnRecovery,
                        )
                    }.apply {
                        // The write-ahead logging setting is copied from the LazyOpenHelper onto
                        // the new helper, and that helper is the branch's result.
                        setWriteAheadLoggingEnabled(this@run.writeAheadLoggingEnabled)
                    }
                }
            }

            2 -> {
                (target as CachedValue).value
            }

            3 -> {
                (target as LazyValue).resolve()
            }

            4 -> {
                (target as NodeState).run { if (!active.value) subcomposition?.release() }
                Unit
            }

            5 -> {
                (target as StateProvider).state().run {
                    val node = root
                    val currentCount = (node.children() as ChildVector).vector.size
                    // Nothing is invalidated while the stored childCount still matches the root's
                    // current number of children.
                    if (childCount != currentCount) {
                        val slotValues = slotMap.values
                        val metadata = slotMap.metadata
                        // Each metadata word packs eight one-byte slot markers; lastIndex is the
                        // last word the loop reads, and a metadata array shorter than two words
                        // means no slots are walked.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var index = 0
                            // Walks the control bytes group by group and flags every occupied slot.
                            while (true) {
                                var word = metadata[index]
                                // Testing the whole word at once lets a group with no occupied
                                // slot be skipped without looking at its bytes one by one.
                                if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                    // Gives 8 for every word before lastIndex and 7 for the word
                                    // at lastIndex; with metadata of size 3, lastIndex is 1, so
                                    // index 0 checks 8 slots and index 1 checks 7.
                                    val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (offset in 0 until slotCount) {
                                        // A low byte under 128 marks an occupied slot, whose value
                                        // sits at index * 8 + offset in slotValues; shifting right
                                        // by 8 brings the next slot's byte down.
                                        if ((word and 0xffL) < 128L) {
                                            (slotValues[(index shl 3) + offset] as NodeState).forceRecompose = true
                                        }
                                        word = word shr 8
                                    }
                                    // A short final group means the end of the slots, so the walk
                                    // stops there.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                        // Nodes under a lookahead root get a lookahead remeasure, others a normal
                        // one, and each request is skipped when one is already pending.
                        if (node.lookaheadRoot != null) {
                            if (!node.layoutDelegate.lookaheadMeasurePending) {
                                node.requestLookaheadRemeasure()
                            }
                        } else if (!node.measurePending()) {
                            node.requestRemeasure()
                        }
                    }
                }
                Unit
            }

            6 -> {
                (target as LayoutNode).layoutDelegate.run {
                    // Marks the measure delegate for update and, if there is a lookahead delegate,
                    // flags it for refresh too.
                    measureDelegate.needsUpdate = true
                    lookaheadDelegate?.needsRefresh = true
                }
                Unit
            }

            7 -> {
                val store = ((target as StoreHolder).entry.value as ManagedValuesStore)
                // A released store is left alone. Entering twice is reported through
                // ComponentLogger, but the store is still installed and stays marked as entered.
                if (!store.released) {
                    if (store.entered) {
                        ComponentLogger.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.install()
                    store.entered = true
                }
                Unit
            }

            8 -> {
                // Removal happens under UploadCallback.lock, the same lock object that guards
                // activeFiles.
                synchronized(UploadCallback.lock) {
                    UploadCallback.activeFiles.remove((target as File).absolutePath)
                }
                Unit
            }

            9 -> {
                (target as SessionCompletion).complete()
                Unit
            }

            10 -> {
                (target as PositionDispatcher).run {
                    // pendingTask is cleared before dispatching. The finally block closes the
                    // trace section even when dispatch throws, so begin and end stay paired.
                    pendingTask = null
                    Trace.beginSection("OnPositionedDispatch")
                    try {
                        dispatch()
                    } finally {
                        Trace.endSection()
                    }
                }
                Unit
            }

            11 -> {
                with(
                    (target as FileProducer).invoke() as File,
                ) {
                    // Any name whose suffix from TextOps.suffixAfterDot is not exactly
                    // "preferences_pb" throws IllegalStateException; a passing file is returned as
                    // its absolute form.
                    if (TextOps.suffixAfterDot(name, "") != "preferences_pb") {
                        throw IllegalStateException(
                            "" +
                                "File extension for file: $this does not match required extension" +
                                " for Preferences file: preferences_pb",
                        )
                    }
                    absoluteFile
                }
            }

            12 -> {
                // Returns an all-null ArgumentSlot array with one entry per argument type, so an
                // empty type array gives an empty slot array.
                arrayOfNulls<ArgumentSlot>((target as Array<ArgumentType>).size)
            }

            13 -> {
                ((target as InputTarget).hostView as View)
                    .run {
                        // Looks up the InputMethodManager through the host view's context.
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    }
            }

            14 -> {
                // Passing false as fullEditor creates a connection that does not act as a full
                // text editor for the owner view.
                BaseInputConnection((target as ConnectionTarget).ownerView as View, false)
            }

            // Returns the target unchanged, typed as Bounds.
            15 -> {
                (target as Bounds)
            }

            16 -> {
                (target as DrawCacheNode).run {
                    (cache ?: DrawCache().apply { cache = this }).apply {
                        // The cache is created and stored on the node the first time it is needed.
                        // When it has no graphics context yet, its layers are released and it then
                        // takes the owner's graphics context.
                        if (graphicsContext == null) {
                            val context = NodeUtils.requireOwner(this@run).getGraphicsContext()
                            releaseLayers()
                            graphicsContext = context
                        }
                    }
                }
            }

            17 -> {
                (target as FocusNode).invalidateFocus()
                Unit
            }

            18 -> {
                (target as InstanceFactory).create()
            }

            else -> {
                (target as TransitionData).run {
                    // True only when both the transition's current state and the target state are
                    // PostExit.
                    transition.currentState() == VisibilityPhase.PostExit && targetState.value == VisibilityPhase.PostExit
                }
            }
        }
}
