package app.async;

import app.encoding.LoadRequest;

import k8.m;

// Continuation for the suspending LoadRequest.load call; a direct result is wrapped in k8.m.
public final class SuspendCallCont extends q8.c_2 {
    public final LoadRequest owner;
    public Object result;
    public int label;

    public SuspendCallCont(LoadRequest owner, q8.c_2 c) {
        super(c);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object arg) {
        result = arg;
        // Setting the high bit marks this continuation as resumed, so the load call reuses it
        // rather than wrapping it again.
        label |= 0x80000000;
        Object out = owner.load(this);
        // The suspended marker must pass through unwrapped; any other value is boxed in k8.m.
        return out == p8.a_2.COROUTINE_SUSPENDED ? out : new m(out);
    }
}
