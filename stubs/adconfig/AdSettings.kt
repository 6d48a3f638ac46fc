// Stands in for Google Mobile Ads' flag registry (zzba.zzc().zza(flag)): every flag reads its default, false.
package adconfig

class AdSettings private constructor() {
    class Flags {
        fun read(flag: Any?): Any = false
    }

    val flags = Flags()

    companion object {
        @JvmField
        val current = AdSettings()
    }
}
