package app.internal.util

import controllers.Constraint

object SimpleNameMapper : (Constraint) -> CharSequence {
  override fun invoke(constraint: Constraint): CharSequence {
    // Uses the runtime class's simple name, so logs show each constraint's type.
    return constraint::class.java.simpleName
  }
}
