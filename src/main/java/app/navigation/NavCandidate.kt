/*
 * Orders navigation candidates so that the greater one is the better match. Pinned wins first,
 * then higher priority, then having arguments, then more arguments, then sticky. Two candidates
 * compare equal only when all of these tie.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDestination

class NavCandidate(
    val destination: NavDestination,
    val arguments: Bundle?,
    val isPinned: Boolean,
    val priority: Int,
    val isSticky: Boolean
) : Comparable<NavCandidate> {
    override fun compareTo(other: NavCandidate): Int {
        if (isPinned && !other.isPinned) return 1
        if (!isPinned && other.isPinned) return -1
        val priorityDifference = priority - other.priority
        if (priorityDifference > 0) return 1
        if (priorityDifference < 0) return -1
        if (arguments != null && other.arguments == null) return 1
        if (arguments == null && other.arguments != null) return -1
        // other.arguments cannot be null at this point, because the null checks above already
        // returned whenever only one side had arguments.
        if (arguments != null) {
            val sizeDifference = arguments.size() - other.arguments!!.size()
            if (sizeDifference > 0) return 1
            if (sizeDifference < 0) return -1
        }
        if (isSticky && !other.isSticky) return 1
        if (!isSticky && other.isSticky) return -1
        return 0
    }
}
