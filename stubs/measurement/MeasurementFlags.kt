// Stand-in for play-services-measurement's internal phenotype flags (trigger registration).
package measurement

object MeasurementFlags {
    class Flag(private val defaultValue: Any?) {
        fun get(ignored: Any?): Any? = defaultValue
    }

    @JvmField
    val CLASSIFY_TRIGGER_ERRORS = Flag(true)

    @JvmField
    val MAX_RETRY_DELAY = Flag(64)
}
