package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import session.SessionCallback;

/**
 * Binder interface of the custom tabs service. The method set must match the remote stub.
 */
public interface CustomTabsService extends IInterface {
    /**
     * Every proxy transaction writes this dotted name first, and the remote side checks it.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');
    public boolean mayLaunchUrl(TabCallback callback, Uri uri2, Bundle extras) throws RemoteException;
    public boolean newSession(SessionCallback callback) throws RemoteException;
    public int warmupWithExtras(TabCallback callback, String str, Bundle extras) throws RemoteException;
    public boolean warmup() throws RemoteException;
    public boolean validateRelationship(TabCallback callback, Uri uri) throws RemoteException;
}
