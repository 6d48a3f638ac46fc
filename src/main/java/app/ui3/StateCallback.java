/*
 * Callback bound to an S.o_2 host. Index 0 keeps the host's W.a_2 subscription in step with the
 * value read under ProfileKeys.KEY: it removes and clears the subscription when that value is
 * null, and creates and registers one when absent. The subscription it builds carries a second
 * StateCallback, index 1, that returns ContentRenderer.EMPTY.
 */
package app.ui3;

import kotlin.Unit;

public final class StateCallback implements x8.a_2 {
    public final int index;
    public final S.o_2 state;

    public StateCallback(S.o_2 hostState, int index) {
        this.index = index;
        this.state = hostState;
    }

    @Override
    public final Object invoke() {
        S.o_2 state = this.state;
        switch (this.index) {
            case 0:
                // No binding: the subscription is handed to y0 for removal, and w0 is cleared.
                if ((Binding) P0.k_2.h(state, ProfileKeys.KEY) == null) {
                    W.a_2 subscription = state.w0;
                    if (subscription != null) {
                        state.y0(subscription);
                    }
                    state.w0 = null;
                } else if (state.w0 == null) {
                    J1.C_2 onRemoved = new J1.C_2(27, state);
                    StateCallback onChanged = new StateCallback(state, 1);
                    z.A0_2 defaultSpec = W.f_2.a;
                    W.a_2 subscription = new W.a_2(state.s0, state.t0, state.u0, onRemoved, onChanged);
                    state.x0(subscription);
                    state.w0 = subscription;
                }
                return Unit.INSTANCE;
            default:
                // Any index other than 0 returns ContentRenderer.EMPTY.
                Binding binding = (Binding) P0.k_2.h(state, ProfileKeys.KEY);
                return ContentRenderer.EMPTY;
        }
    }
}
