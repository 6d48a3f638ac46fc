/*
 * Debug panel screen built on BaseActivity. Three objects are built lazily by DebugPanelFactory
 * with modes 0, 2 and 1, and the mode 0 object is cast to uw both in c() and for teardown in
 * onDestroy. onCreate sets the layout, wires the share button, passes tx.a_2.a to b(), and
 * launches two debugActionCoroutine jobs, with modes 0 and 1, in the scope returned by a().
 */
package app.debugpanel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.widget.ImageButton;

import com.yandex.mobile.ads.R_2;
import com.yandex.mobile.ads.features.debugpanel.common.BaseActivity;
import com.yandex.mobile.ads.impl.fh2;
import com.yandex.mobile.ads.impl.ro0;
import com.yandex.mobile.ads.impl.tx;
import com.yandex.mobile.ads.impl.uw;


import ads.debugpanel.DebugActionCoroutineKt;
import ads.debugpanel.DebugPanelFactory;

import listeners.ViewClickListener;

public final class DebugActivity extends BaseActivity<ro0> {

	public final Lazy<Object> controllerLazy;
	public final Lazy<Object> reporterLazy;
	public final Lazy<Object> loggerLazy;

	public DebugActivity() {
		this.controllerLazy = LazyKt.lazy(new DebugPanelFactory(this, 0));
		this.reporterLazy = LazyKt.lazy(new DebugPanelFactory(this, 2));
		this.loggerLazy = LazyKt.lazy(new DebugPanelFactory(this, 1));
	}

	@Override
	public final fh2 c() {
		return ((uw) this.controllerLazy.getValue()).b();
	}

	public final ro0 viewModel() {
		return this.b();
	}

	@Override
	public final void onBackPressed() {
		// super is not called, so the platform's default back handling does not run; the press
		// only passes tx.d_2.a to b().
		this.b().a(tx.d_2.a);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R_2.layout.activity_debug);
		ImageButton shareButton = findViewById(R_2.id.toolbar_share_button);
		shareButton.setOnClickListener(new ViewClickListener(4, this));

		this.b().a(tx.a_2.a);
		CoroutineScope scope = this.a();

		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> DebugActionCoroutineKt.debugActionCoroutine(this, 0, cont));
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> DebugActionCoroutineKt.debugActionCoroutine(this, 1, cont));
	}

	@Override
	public final void onDestroy() {
		((uw) this.controllerLazy.getValue()).a().a();
		// The controller teardown above runs before the base class is destroyed.
		super.onDestroy();
	}

	public static final int MODE_DEFAULT;

	static {
		MODE_DEFAULT = 0;
	}
}
