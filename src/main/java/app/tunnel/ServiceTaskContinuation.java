/*
 * Suspension record for ServiceBase.runTasks, built on the plain ContinuationImpl. It holds a name
 * and a generic slot across suspensions, and on resume it re-enters runTasks with itself.
 */
package app.tunnel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceTaskContinuation extends ContinuationImpl {
    public String name;
    public Object result;
    public Object first;
    public int state;
    public final ServiceBase owner;

    public ServiceTaskContinuation(ServiceBase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit is ORed in and bits 0 to 30 are kept, so state 1 becomes 0x80000001.
        state |= Integer.MIN_VALUE;
        return owner.runTasks(this);
    }
}
