/*
 * Callback contract that a remote custom tabs service invokes for navigation events and posted
 * messages, and each call may throw RemoteException.
 */
package customtabs;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface TabCallback extends IInterface {
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');
    public void onNavigationEvent(Bundle extras) throws RemoteException;
    public void onPostMessage(Bundle extras, String str) throws RemoteException;
}
