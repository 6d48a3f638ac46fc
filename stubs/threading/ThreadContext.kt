// Stands in for kotlinx.coroutines.internal.threadContextElements (internal): the thread-context
// elements of a context, here the number of its elements.
package threading

import kotlin.coroutines.CoroutineContext

/**
 * Counts every element; kotlinx counts only thread-context elements.
 */
fun threadContextOf(context: CoroutineContext): Any = context.fold(0) { count, _ -> count + 1 }
