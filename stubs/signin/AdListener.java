// Stand-in for play-services-basement's IGmsCallbacks Binder (BaseGmsClient's internal callbacks stub, no public API): the Binder the broker calls back on, answering for its descriptor.
package signin;

import binder.BinderStub;

public abstract class AdListener extends BinderStub {

    protected AdListener() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }
}
