// Stands in for Google Mobile Ads (play-services-ads) internal callback types that the code names under
// obfuscated names (Pf, V3_2, W3_2, NA, SG, Jj, Ev, IB, Wx, me, g8); play-services-ads is not served to this
// build. Method names are the ones the callers override or call.
package adsinternal

/** A future's callback: e on success, x on failure (zzgas-style FutureCallback). */
interface FutureListener {
    fun e(o: Any?)
    fun x(e: Throwable)
}

/** An event from the ad service client. */
open class ServiceEvent

/** Receives ad service events. */
interface ServiceCallback {
    fun p(w3: ServiceEvent)
}

/** Forwards ad service events to their consumer. */
interface ServiceEventSink {
    fun d(w3: ServiceEvent)
}

/** Listener of the overlay (o: code, two strings, a flag). */
interface OverlayEventListener {
    fun o(i: Int, s1: String?, s2: String?, z: Boolean)
}

/** Holds a load's state; n1 records the next state event. */
open class LoadStateHolder {
    var last: Any? = null
        private set

    open fun n1(event: Any?) {
        last = event
    }
}

/** The load state holder that receives a load's result or failure. */
open class LoadResultSink : LoadStateHolder()

/** A load state event carrying a value. */
class LoadEvent(val kind: Int, val value: Any?)

/** A load state event carrying a failure message and code. */
class LoadError(val message: String?, val code: Int)

/** An overlay event: a is the code, b the overlay id. */
class OverlayEvent(@JvmField val a: Int, @JvmField val b: String?)

/** Ad feature flags looked up through AdSettings. */
object AdFlags {
    @JvmField
    val bc: Any = "gads:lmd_overlay:keep_id"
}

/** An ad-internal value tagged with a kind. */
class TaggedAdValue(val kind: Int)
