/*
 * ServiceConnection that turns bind events into messages on the client's Handler. A null binder on
 * connect sends message 4, or message 5 after marking the client as stopping when its state is 3.
 * A real binder is stored as the broker under brokerLock, and message 7 is posted with the service
 * id. A disconnect clears the broker under the same lock and posts message 6. The Handler receives
 * these in the order they are sent.
 */
package signin;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import java.util.Objects;

public final class ServiceConnectionHandler implements ServiceConnection {
    public final ClientSettings client;
    public final int serviceId;

    public ServiceConnectionHandler(ClientSettings client, int serviceId) {
        Objects.requireNonNull(client);
        this.client = client;
        this.serviceId = serviceId;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        BrokerProxy proxy;
        ClientSettings clientSettings = this.client;
        if (binder == null) {
            int state;
            // The state is read as a snapshot under stateLock, and the branch below uses that
            // copy.
            synchronized (clientSettings.stateLock) {
                state = clientSettings.state;
            }
            int message = 4;
            // For example, a state of 3 sets stopping and sends message 5, while a state of 2
            // sends message 4 with stopping unchanged.
            if (state == 3) {
                clientSettings.stopping = true;
                message = 5;
            }
            Handler handler = clientSettings.handler;
            // arg1 carries the current value of connectionCounter and arg2 is 16. The method
            // returns without touching the broker.
            handler.sendMessage(handler.obtainMessage(message, clientSettings.connectionCounter.get(), 16));
            return;
        }
        synchronized (clientSettings.brokerLock) {
            IInterface queriedInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // A local BrokerProxy object is reused as is. Anything else, including the null that a
            // remote binder gives, is wrapped in a new BrokerProxy.
            if (queriedInterface != null && queriedInterface instanceof BrokerProxy) {
                proxy = (BrokerProxy) queriedInterface;
            } else {
                proxy = new BrokerProxy(binder);
            }
            // The broker is assigned while brokerLock is held, the same lock onServiceDisconnected
            // takes to clear it, so the two updates never interleave.
            clientSettings.broker = proxy;
        }
        ClientSettings clientSettings2 = this.client;
        int id = this.serviceId;
        clientSettings2.getClass();
        StringPair stringPair = new StringPair(clientSettings2, 0, null);
        Handler handler2 = clientSettings2.handler;
        // Message 7 carries the service id as arg1, -1 as arg2 and the StringPair as its object.
        handler2.sendMessage(handler2.obtainMessage(7, id, -1, stringPair));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ClientSettings clientSettings = this.client;
        synchronized (clientSettings.brokerLock) {
            // The broker is cleared under brokerLock before the message is sent, so code that
            // handles message 6 sees no broker.
            clientSettings.broker = null;
        }
        ClientSettings clientSettings2 = this.client;
        int id = this.serviceId;
        Handler handler = clientSettings2.handler;
        // Message 6 carries the service id as arg1 and 1 as arg2.
        handler.sendMessage(handler.obtainMessage(6, id, 1));
    }
}
