// Stand-in for play-services-basement's BaseGmsClient connection state (its fields are obfuscated and package-private, no public API): the locks, state, handler, counter and broker that the service connection reads and sets.
package signin;

import android.os.Handler;
import android.os.IInterface;

import java.util.concurrent.atomic.AtomicInteger;

public class ClientSettings {
    public final Object stateLock = new Object();
    public int state;
    public boolean stopping;
    public final Handler handler;
    public final AtomicInteger connectionCounter = new AtomicInteger(0);
    public final Object brokerLock = new Object();
    public IInterface broker;

    public ClientSettings(Handler handler) {
        this.handler = handler;
    }
}
