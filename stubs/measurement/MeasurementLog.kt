// Stand-in for play-services-measurement's internal log argument wrapper (zzfw / safe log value).
package measurement

object MeasurementLog {
    @JvmStatic
    fun wrap(value: Any?): Any? = value
}
