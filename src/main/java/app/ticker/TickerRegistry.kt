package app.ticker

import android.app.Service

/** A credit ticker that runs with the tunnel's ping loop. */
fun interface Ticker {
    fun start(service: Service)
}

/** The ticker registered to run with the ping loop; none by default (UsageStateHolder charges credits). */
object TickerRegistry {
    /**
     * JvmField, so Java code reads and sets the field directly; null starts no ticker.
     */
    @JvmField
    var ticker: Ticker? = null
}
