/*
 * Declares only the interface token for an engagement signals binder callback.
 */
package customtabs;

import android.os.IInterface;

public interface EngagementSignalsCallback extends IInterface {
    String DESCRIPTOR = "android$support$customtabs$IEngagementSignalsCallback".replace('$', '.');
}
