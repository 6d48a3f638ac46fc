/*
 * Lets a binder transaction cancel a coroutine Job: code 1 cancels it, and other codes go to
 * Binder's default handling.
 */
package app.transact

import android.os.Binder
import android.os.Parcel
import kotlinx.coroutines.Job

class CancelBinder(
    private val job: Job
) : Binder() {

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code == 1) {
            job.cancel(null)
        } else {
            super.onTransact(code, data, reply, flags)
        }
        return true
    }
}
