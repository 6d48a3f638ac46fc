/*
 * Marker interface that adds nothing to Suspendable beyond its own type.
 */
package app.coroutines;

import functions.Suspendable;

public interface CoroutineContinuation extends Suspendable {
}
