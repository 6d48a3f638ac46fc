/*
 * Coroutine body that calls AdViewModel.preloadAd with the stored context once for each key, in
 * list order, and then completes. create copies the keys, store and context into a fresh instance
 * bound to the given continuation, and invoke runs that instance with Unit. The body has no
 * suspension points, so one invokeSuspend call runs the whole loop.
 */
package app.guide;

import kotlinx.coroutines.CoroutineScope;

import app.ads.AdViewModel;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class ClearGuideFlagsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Keys are visited in list order; an empty list makes the job finish without any preload.
     */
    public final List keys;
    public final AdViewModel store;

    /**
     * Arity 2 matches Function2, which receives the scope and the continuation.
     */
    public ClearGuideFlagsJob(List list, AdViewModel adViewModel, Context context, Continuation dVar) {
        super(2, dVar);
        this.keys = list;
        this.store = adViewModel;
        this.context = context;
    }

    public final Context context;

    @Override
    public final Continuation create(Object obj, Continuation dVar) {
        return new ClearGuideFlagsJob(this.keys, this.store, this.context, dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException.
        return ((ClearGuideFlagsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        AdViewModel adViewModel;
        // Rethrows the exception if the incoming result is a failure, before any key is processed.
        ResultKt.throwOnFailure(obj);
        Iterator it = this.keys.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            adViewModel = this.store;
            if (!hasNext) {
                break;
            }
            String str = (String) it.next();
            // getClass acts as a null check on store: a null store throws NullPointerException
            // before preloadAd is called, even though preloadAd is static.
            adViewModel.getClass();
            AdViewModel.preloadAd(this.context, str);
        }
        return Unit.INSTANCE;
    }
}
