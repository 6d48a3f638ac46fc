package app.internal.util

import androidx.work.impl.constraints.ConstraintsState as ConstraintStatus
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet as AllConstraintsMet
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the first state that differs from [AllConstraintsMet], or [AllConstraintsMet] when every state equals it.
 */
suspend fun FlowCollector<ConstraintStatus>.emitFirstDistinct(values: Array<ConstraintStatus>) {
  // Array order decides which state wins; an empty array emits AllConstraintsMet.
  val firstDistinct = values.firstOrNull { it != AllConstraintsMet } ?: AllConstraintsMet

  emit(firstDistinct)
}
