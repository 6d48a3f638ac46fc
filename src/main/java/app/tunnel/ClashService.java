/*
 * Service wrapper whose run hands a Provider built on this instance to Dispatchers.Default through
 * withContext. It waits for the Provider to finish and tells its caller only whether it suspended
 * or completed.
 */
package app.tunnel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import android.app.Service;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ClashService extends ServiceBase {
    public final BoundServiceConnection connection;
    public int pingCounter;

    public ClashService(Service service) {
        super(service);
        this.connection = new BoundServiceConnection();
    }

    @Override
    public final Object run(Continuation completion) {
        Object result = BuildersKt.withContext(Dispatchers.getDefault(), new Provider(this), completion);
        // COROUTINE_SUSPENDED is passed through so the caller suspends as well. Any other value
        // the Provider returns is dropped and replaced by Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
