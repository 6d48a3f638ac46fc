/*
 * Suspension record for a RefInfo.run call that carries four strings (path, host, name and token)
 * plus a Holder and a RefInfo across suspensions. On resume it stores the result and re-enters
 * run.
 */
package app.tunnel;

import sync.Holder;
import coroutineimpl.ContextualSuspendLambda;

public final class ProxyFetchContinuation extends ContextualSuspendLambda {
    public RefInfo first;
    public String path;
    public String host;
    public String name;
    public String token;
    public Holder suspendResult;
    public final RefInfo owner2;
    public Object result;
    public int state;

    public ProxyFetchContinuation(RefInfo owner, ContextualSuspendLambda completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only bit 31, so state 4 becomes 0x80000004 and the other bits
        // survive for run.
        this.state |= Integer.MIN_VALUE;
        return owner2.run(this);
    }
}
