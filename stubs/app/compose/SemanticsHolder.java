// Stand-in for compose-ui's semantics owner holder (internal, not served): awaitSemantics is the suspend call OwnerSuspendContinuation resumes; here it has nothing to wait for and returns at once.
package app.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class SemanticsHolder {
    public Object awaitSemantics(Continuation<?> continuation) {
        return Unit.INSTANCE;
    }
}
