/*
 * A two-argument suspend lambda. invoke builds a fresh copy that holds the Boolean, then runs it
 * at once. Running it throws if the incoming result is a failure and otherwise returns the stored
 * value boxed. A null Boolean passed to create throws on unboxing.
 */
package app.billing;


import kotlin.Unit;

public final class BooleanSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements app.function.SuspendLambda2 {
    public boolean value;

    public BooleanSuspendLambda(int i, kotlin.coroutines.Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        BooleanSuspendLambda booleanSuspendLambda = new BooleanSuspendLambda(2, continuation2);
        booleanSuspendLambda.value = (Boolean) obj;
        return booleanSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean flag = (Boolean) obj;
        return ((BooleanSuspendLambda) create(flag, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        return this.value;
    }
}
