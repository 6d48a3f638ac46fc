/*
 * Maps an integer index to one of many unrelated small actions so that a single function type can
 * stand in for many lambdas, each reading its input from the stored param by casting it to the
 * type that branch expects. Indices 0 through 28 each pick a fixed branch, and any other index
 * runs a notification pass over a snapshot observer's invalidated scopes. The two fields are set
 * once at construction and only read in invoke. No state is shared between branches, and no call
 * order is required beyond what each cast type expects. A param of the wrong type for its index
 * ends in a ClassCastException at the cast.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.state

import app.analytics.Analytics
import android.os.Bundle
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import builtins.DescriptorHashing
import builtins.ObjectSerializer
import callbacks.IndexedCallback
import client.ServiceConnector
import client.ServiceHolder
import com.github.kr328.clash.service.FilesProvider
import app.guide.StepLabels
import kotlinx.serialization.descriptors.buildSerialDescriptor
import com.google.firebase.remoteconfig.CustomSignals
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.core.AppContainer
import descriptor.ContextDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import descriptor.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import androidx.compose.ui.node.DrawModifierNode
import engine.EngineHost
import files.FileResolver
import androidx.compose.ui.geometry.Size
import app.guide.GuideViewModel
import input.InputOwner
import interaction.InteractionState
import lookup.Lookup
import lookup.LookupSource
import navigation.NavBackStackEntry
import navstate.SavedStateViewModel
import app.connect.NetworkStateViewModel
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import okhttp3.OkHttpClient
import okio.ByteString.Companion.encodeUtf8
import kotlinx.serialization.PolymorphicSerializer
import result.LookupResult
import androidx.compose.runtime.State
import saveable.SaveableHolder
import saveable.StateHolder
import app.config.RemoteConfigRepository
import settings.RemoteSettingsUpdateListener
import app.config.ManualConfigStore
import snapshot.ObservedScopeMap
import snapshot.SnapshotObserver
import span.ShaderBrushSpan
import tasks.QueuedTask
import text.TextNode
import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.reflect.KType

/**
 * Runs one of several small actions on [param], chosen by [targetIndex].
 */
class ActionFunction(@JvmField val targetIndex: Int, @JvmField val param: Any?) : () -> Any? {
    /**
     * Every branch returns a value: Unit for side-effect-only actions, otherwise the computed
     * object, which may be null for branches 20 and 25.
     */
    override fun invoke(): Any? {
        when (targetIndex) {
            0 -> {
                val owner = param as SavedStateRegistryOwner
                // A Recreator built from the same owner is attached as a lifecycle observer, so it
                // receives that owner's later lifecycle events.
                owner.lifecycle.addObserver(Recreator(owner))
                return Unit
            }

            1 -> {
                // The key taken from the source is looked up, and the result is cast, so a lookup
                // of a different type fails here.
                return Lookup.find((param as LookupSource).key()) as LookupResult
            }

            2 -> {
                // Identity branch: the stored param is handed back unchanged.
                return param
            }

            3 -> {
                // Reads the current value of the owner's input state at call time rather than
                // caching it.
                return (param as InputOwner).state().current
            }

            4 -> {
                val state = param as InteractionState
                // True only when both flags are false; for example, pressed = false and dragged =
                // true gives false.
                return !(state.pressed.value as Boolean) && !(state.dragged.value as Boolean)
            }

            5 -> {
                // Any numeric state value is widened or narrowed to Float; an Int 3 becomes 3.0f.
                return ((param as State<*>).value as Number).toFloat()
            }

            6 -> {
                (param as QueuedTask).run()
                return Unit
            }

            7 -> {
                val step = StepLabels.labelOf(0)
                // The analytics event is logged before the step changes, using the label that
                // StepLabels returns for 0.
                Analytics.logEvent("guide_next", mapOf("step" to step))
                val currentStep = (param as GuideViewModel).stepFlow
                val intValue = (currentStep.value as Number).toInt()
                // Caps the step at 3: a value of 2 becomes 3, while 3 or more is left as it is, so
                // repeated calls stop advancing.
                if (intValue < 3) {
                    currentStep.value = intValue + 1
                }
                return Unit
            }

            8 -> {
                val node = param as TextNode
                // The substitution is cleared first so that the semantics, measurement and draw
                // passes invalidated below all see the node without it.
                node.substitution = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                return true
            }

            9 -> {
                val context = (param as FilesProvider).context
                // The !! throws a NullPointerException when the provider has no context yet.
                return FileResolver(context!!)
            }

            10 -> {
                val unit = TimeUnit.SECONDS
                val listener = (param as NetworkStateViewModel).timingListener
                // Connect, read and write timeouts are each 10 seconds, and the view model's
                // listener receives the client's call events.
                return OkHttpClient.Builder()
                    .connectTimeout(10L, unit)
                    .readTimeout(10L, unit)
                    .writeTimeout(10L, unit)
                    .eventListener(listener)
                    .build()
            }

            11 -> {
                val kind = PolymorphicKind.OPEN
                val typeParameters = arrayOf<SerialDescriptor>()
                val serializer = param as PolymorphicSerializer<*>
                // Builds an open polymorphic descriptor with no type parameters, whose element
                // setup is delegated to IndexedCallback with index 18 and the serializer.
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    kind,
                    *typeParameters,
                    builder = IndexedCallback(18, serializer)
                )
                val baseClass = serializer.baseClass
                // The descriptor is wrapped together with the serializer's base class.
                return ContextDescriptor(descriptor, baseClass)
            }

            12 -> {
                // Takes the classifier of the first KType in the list; an empty list throws
                // IndexOutOfBoundsException.
                return ((param as ArrayList<*>)[0] as KType).classifier
            }

            13 -> {
                (param as DrawModifierNode).invalidateDraw()
                // The draw invalidation on the node is the only effect of this branch.
                return Unit
            }

            14 -> {
                val descriptor = param as SerialDescriptorImpl
                // Hashing is delegated together with the descriptor's own type parameter
                // descriptors.
                return DescriptorHashing.hashCodeImpl(descriptor, descriptor.typeParameterDescriptors)
            }

            15 -> {
                val kind = StructureKind.OBJECT
                val typeParameters = arrayOf<SerialDescriptor>()
                val serializer = param as ObjectSerializer
                // Same pattern as branch 11, but this builds an object-kind descriptor named
                // kotlin.Unit, with IndexedCallback index 21.
                return buildSerialDescriptor("kotlin.Unit", kind, *typeParameters, builder = IndexedCallback(21, serializer))
            }

            16 -> {
                // Returns the saved state handles view model scoped to the given store owner.
                return SavedStateHandleSupport.getSavedStateHandlesVM(param as ViewModelStoreOwner)
            }

            17 -> {
                (param as WebView?)?.goBack()
                // The cast accepts null, and the safe call then makes a null WebView a no-op.
                return Unit
            }

            18 -> {
                // Reads the host's engine state at call time.
                return (param as EngineHost).engine.value
            }

            19 -> {
                // The package name is prefixed with "abi-", UTF-8 encoded, MD5 hashed and returned
                // as lowercase hex, so the same package always gives the same 32-character string.
                return ("abi-" + AppContainer.application().packageName).encodeUtf8().md5().hex()
            }

            20 -> {
                val span = param as ShaderBrushSpan
                var shader: Any? = null
                // 9205357640488583168L packs two NaN floats: a size that is not specified yet.
                if ((span.size.value as Size) != Size.Unspecified) {
                    val sizeState = span.size
                    // A specified but empty size, such as width 0, also skips shader creation.
                    if (!(sizeState.value as Size).isEmpty()) {
                        val packedSize = sizeState.value as Size
                        shader = span.shaderBrush.createShader(packedSize)
                    }
                }
                // Null means no shader could be made for the current size; otherwise this is the
                // shader created for that size.
                return shader
            }

            21 -> {
                (param as Activity).finish()
                return Unit
            }

            22 -> {
                val service = (param as ServiceHolder).service
                // The !! throws a NullPointerException when the holder has no service bound.
                return ServiceConnector(service!!)
            }

            23 -> {
                // Returns a fresh iterator over the array, with elements in index order.
                return (param as Array<*>).iterator()
            }

            24 -> {
                val holder = param as SaveableHolder
                val saver = holder.saver
                val value = holder.value
                // Saving needs an initialized value; a null value throws instead of reaching the
                // saver.
                if (value == null) {
                    throw IllegalArgumentException("Value should be initialized")
                }
                // The saver receives the holder itself as its first argument, along with the
                // non-null value.
                return saver.save(holder, value)
            }

            25 -> {
                val contributor = (param as StateHolder).contributor
                var savedState: Bundle? = null
                // Returns null when there is no contributor.
                if (contributor != null) {
                    val bundle = bundleOf()
                    contributor.contributeTo(bundle)
                    // An empty bundle is also reported as null, so callers see either null or a
                    // bundle holding at least one entry.
                    if (!bundle.isEmpty) {
                        savedState = bundle
                    }
                }
                return savedState
            }

            26 -> {
                val impl = (param as NavBackStackEntry).impl
                // Checks run in order: the entry must have restored its saved state, and then it
                // must not be destroyed, before any view model is created.
                if (!impl.isSavedStateRestored) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (impl.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                val factory = impl.defaultFactory.value
                // The entry serves as the view model store owner with its default factory, so
                // repeated calls on the same entry yield the handle of the same
                // SavedStateViewModel.
                return ViewModelProvider.create(impl.entry, factory).get(SavedStateViewModel::class).handle
            }

            27 -> {
                val settings = param as RemoteConfigRepository
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(1800L)
                    .build()
                // The minimum fetch interval is 1800 seconds (30 minutes), and the listener below
                // forwards config updates to the repository.
                remoteConfig.setConfigSettingsAsync(configSettings)
                remoteConfig.addOnConfigUpdateListener(RemoteSettingsUpdateListener(remoteConfig, settings))
                val channel = "uptodown".trim()
                // The channel is set as the dist_channel custom signal only if it is non-blank
                // after trimming.
                if (channel.length > 0) {
                    remoteConfig.setCustomSignals(CustomSignals.Builder().put("dist_channel", channel).build())
                }
                return remoteConfig
            }

            28 -> {
                val directory = (param as ManualConfigStore).rootDir
                // Points at metadata.json directly under the store's root directory, without
                // checking whether the file exists.
                return File(directory, "metadata.json")
            }

            else -> {
                // Any index not matched above, including negative ones, reaches this branch, so
                // its param must be a SnapshotObserver.
                val observer = param as SnapshotObserver
                do {
                    // The lock and the sendingNotifications flag stop a call from starting a pass
                    // while another pass is running; such a call does nothing inside the lock.
                    synchronized(observer.lock) {
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val scopeMaps = observer.scopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                // Visits every scope map in insertion order, up to the recorded
                                // size rather than the capacity of the backing array.
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as ObservedScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // Metadata is stored as longs of eight one-byte slots each;
                                    // lastIndex is the last group that gets scanned.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            // Each byte is one slot; a byte below 0x80 holds an element.
                                            if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                                // Earlier groups scan all 8 slots, and the group at
                                                // lastIndex scans 7; for example, with 3 metadata
                                                // longs, lastIndex is 1, so group 0 scans 8 slots
                                                // and group 1 scans 7.
                                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (slot in 0 until count) {
                                                    if ((slots and 0xFFL) < 128L) {
                                                        // The element for slot s of group g sits at g*8+s;
                                                        // group 2, slot 5 reads elements[21].
                                                        scopeMap.onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    // Shifts the next slot's byte into the low eight
                                                    // bits for the following test.
                                                    slots = slots shr 8
                                                }
                                                // A partial count only happens at the last group, so
                                                // the scan ends there.
                                                if (count != 8) {
                                                    break
                                                }
                                            }
                                            // This ends the scan when the last group was skipped
                                            // because the test above failed.
                                            if (group == lastIndex) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Each map's invalidated set is emptied after its callbacks
                                    // run, so a later pass does not report the same scopes again.
                                    invalidated.clear()
                                }
                            } finally {
                                // Resetting the flag in finally lets a later pass run even if a
                                // callback threw.
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (observer.drainChanges())
                return Unit
            }
        }
    }
}
