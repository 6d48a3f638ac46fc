/*
 * Declares only the interface token for a post-message binder service.
 */
package customtabs;

import android.os.IInterface;

public interface PostMessageService extends IInterface {
    String DESCRIPTOR = "android$support$customtabs$IPostMessageService".replace('$', '.');
}
