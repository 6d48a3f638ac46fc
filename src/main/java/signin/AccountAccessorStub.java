/*
 * Abstract base for local implementations of the account accessor interface. It registers the
 * interface descriptor with BinderStub, and its static transactionCode is fixed at 0.
 */
package signin;

import binder.BinderStub;

public abstract class AccountAccessorStub extends BinderStub implements AccountAccessorInterface {

    public static final int transactionCode;

    static {
        transactionCode = 0;
    }

    protected AccountAccessorStub() {
        super("com.google.android.gms.common.internal.IAccountAccessor");
    }
}
