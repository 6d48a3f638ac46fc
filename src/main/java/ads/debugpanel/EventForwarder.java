/*
 * Forwards each value a coroutine flow emits to a handler held by the debug activity. The kind,
 * fixed at construction, picks the path: kind 0 sends ux values to the vx logger, and every other
 * kind sends wx values to the xx reporter.
 */
package ads.debugpanel;

import app.debugpanel.DebugActivity;

import com.yandex.mobile.ads.impl.ux;
import com.yandex.mobile.ads.impl.vx;
import com.yandex.mobile.ads.impl.wx;
import com.yandex.mobile.ads.impl.xx;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class EventForwarder implements FlowCollector {
    public final int kind;
    public final DebugActivity activity;

    public EventForwarder(DebugActivity debugActivity, int i) {
        this.kind = i;
        this.activity = debugActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each emitted value must match the type its branch casts to, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                ux uxVar = (ux) obj;
                ((vx) activity.loggerLazy.getValue()).a(uxVar);
                return Unit.INSTANCE;
            }
            default: {
                wx wxVar = (wx) obj;
                ((xx) activity.reporterLazy.getValue()).a(wxVar);
                return Unit.INSTANCE;
            }
        }
    }
}
