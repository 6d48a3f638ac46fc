// Stands in for an R8 outline of an argument check (a null-or-zero test on an int code): check(v) throws
// NullPointerException when v is 0, as the enum-ordinal checks it replaced did.
package jobs

object Checks {
    @JvmStatic
    fun check(v: Int) {
        if (v == 0) throw NullPointerException()
    }
}
