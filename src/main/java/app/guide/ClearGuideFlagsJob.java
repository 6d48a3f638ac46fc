package app.guide;

import J8.z_2;

import app.ads.AdViewModel;

import android.content.Context;

import com.google.android.gms.internal.measurement.N1_2;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

/**
 * Coroutine body that preloads an ad for each key in turn, using the given context.
 */
public final class ClearGuideFlagsJob extends q8.i_2 implements x8.e_2 {
    public final List keys;
    public final AdViewModel store;

    public ClearGuideFlagsJob(List list, AdViewModel adViewModel, Context context, o8.d_2 dVar) {
        super(2, dVar);
        this.keys = list;
        this.store = adViewModel;
        this.context = context;
    }

    public final Context context;

    @Override
    public final o8.d_2 create(Object obj, o8.d_2 dVar) {
        return new ClearGuideFlagsJob(this.keys, this.store, this.context, dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearGuideFlagsJob) create((z_2) obj, (o8.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p8.a_2 coroutineState = p8.a_2.COROUTINE_SUSPENDED;
        AdViewModel adViewModel;
        N1_2.A(obj);
        // Runs in list order; an empty list preloads nothing and just returns.
        Iterator it = this.keys.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            adViewModel = this.store;
            if (!hasNext) {
                break;
            }
            String str = (String) it.next();
            adViewModel.getClass();
            AdViewModel.preloadAd(this.context, str);
        }
        return Unit.INSTANCE;
    }
}
