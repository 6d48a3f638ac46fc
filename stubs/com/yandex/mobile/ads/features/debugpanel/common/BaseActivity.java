// Stand-in for the Yandex Mobile Ads debug panel's BaseActivity: a coroutine scope for the
// activity's life (a()) and the view model built once by the subclass (b() from c()).
package com.yandex.mobile.ads.features.debugpanel.common;

import android.app.Activity;

import com.yandex.mobile.ads.impl.fh2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class BaseActivity<T extends fh2> extends Activity {
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private T viewModel;

    public abstract fh2 c();

    public final CoroutineScope a() {
        return scope;
    }

    @SuppressWarnings("unchecked")
    public final T b() {
        if (viewModel == null) viewModel = (T) c();
        return viewModel;
    }

    @Override
    protected void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }
}
