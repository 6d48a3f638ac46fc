/*
 * Continuation object that re-enters SemanticsHolder.awaitSemantics with itself when resumed.
 */
package app.compose;

import app.channels.ValueHolder;
import app.collection.MapRefHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerSuspendContinuation extends ContinuationImpl {
    public MapRefHolder mapRef;
    public ValueHolder mapValue;
    public final SemanticsHolder owner;
    public Object result;
    public int label;

    public OwnerSuspendContinuation(SemanticsHolder semanticsHolder, Continuation contextualSuspendLambda) {
        super(contextualSuspendLambda);
        this.owner = semanticsHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value in result and sets the sign bit of label before passing this
        // object back to awaitSemantics; mapRef and mapValue are not touched here.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitSemantics(this);
    }
}
