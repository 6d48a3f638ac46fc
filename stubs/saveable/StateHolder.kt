// Stands in for an unnamed library holder (R8 renamed it) whose optional contributor writes saved state
// into a Bundle.
package saveable

import android.os.Bundle

class StateHolder(var contributor: Contributor?) {
    fun interface Contributor {
        fun contributeTo(bundle: Bundle)
    }
}
