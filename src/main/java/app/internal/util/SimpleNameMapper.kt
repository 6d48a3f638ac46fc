/*
 * Maps a constraint controller to the simple name of its runtime class, for use as a joinToString
 * transform.
 */
package app.internal.util

import androidx.work.impl.constraints.controllers.ConstraintController as Constraint

object SimpleNameMapper : (Constraint<*>) -> CharSequence {
  override fun invoke(constraint: Constraint<*>): CharSequence {
    return constraint::class.java.simpleName
  }
}
