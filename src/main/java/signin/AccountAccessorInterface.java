/*
 * Binder interface with no methods of its own. AccountAccessorProxy implements it, and
 * AccountAccessorParcel.equals tests local interfaces against this type.
 */
package signin;

import android.os.IInterface;

public interface AccountAccessorInterface extends IInterface {
}
