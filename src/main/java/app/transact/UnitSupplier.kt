/*
 * Zero-argument no-op callbacks: invoking either kind or either shared instance does nothing and
 * returns Unit.
 */
package app.transact

import kotlin.jvm.internal.Lambda

class UnitSupplier(arity: Int, private val kind: Int) : Lambda<Unit>(arity), () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }

    companion object {
        val DEFAULT = UnitSupplier(0, 0)
        val ALTERNATE = UnitSupplier(0, 1)
    }
}
