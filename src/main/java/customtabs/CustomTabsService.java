/*
 * Declares the client-side contract of a remote custom tabs service, and every call may throw
 * RemoteException when the binder transaction fails.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {
    /**
     * The dollar signs become dots when the interface initialises, and this dotted name is the
     * token written before each proxy call.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');
    public boolean requestPostMessageChannelWithExtras(TabCallback callback, Uri uri2, Bundle extras) throws RemoteException;
    public boolean newSession(SessionCallback callback) throws RemoteException;
    public int postMessage(TabCallback callback, String str, Bundle extras) throws RemoteException;
    public boolean warmup() throws RemoteException;
    public boolean requestPostMessageChannel(TabCallback callback, Uri uri) throws RemoteException;
}
