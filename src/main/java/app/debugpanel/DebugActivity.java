package app.debugpanel;

import scopes.CoroutineLauncher;
import scopes.CoroutineScope;

import android.os.Bundle;
import android.widget.ImageButton;

import com.google.android.gms.internal.measurement.G1_2;
import com.yandex.mobile.ads.R_2;
import com.yandex.mobile.ads.features.debugpanel.common.BaseActivity;
import com.yandex.mobile.ads.impl.fh2;
import com.yandex.mobile.ads.impl.ro0;
import com.yandex.mobile.ads.impl.tx;
import com.yandex.mobile.ads.impl.uw;

import values.AdLogTag;

import ads.debugpanel.DebugActionCoroutine;
import ads.debugpanel.DebugPanelFactory;

import listeners.ViewClickListener;

/**
 * Debug panel screen; its collaborators are created lazily on first use.
 */
public final class DebugActivity extends BaseActivity<ro0> {

	public final AdLogTag controllerLazy;
	public final AdLogTag reporterLazy;
	public final AdLogTag loggerLazy;

	public DebugActivity() {
		// The factory ids 0, 2 and 1 choose which collaborator each lazy field builds.
		this.controllerLazy = G1_2.s(new DebugPanelFactory(this, 0));
		this.reporterLazy = G1_2.s(new DebugPanelFactory(this, 2));
		this.loggerLazy = G1_2.s(new DebugPanelFactory(this, 1));
	}

	@Override
	public final fh2 c() {
		return ((uw) this.controllerLazy.getValue()).b();
	}

	@Override
	public final void onBackPressed() {
		this.b().a(tx.d_2.a);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before findViewById can find the share button.
		this.setContentView(R_2.layout.activity_debug);
		ImageButton shareButton = findViewById(R_2.id.toolbar_share_button);
		shareButton.setOnClickListener(new ViewClickListener(4, this));

		this.b().a(tx.a_2.a);
		CoroutineScope scope = this.a();

		// Both coroutines run in the activity's scope.
		CoroutineLauncher.launch(scope, null, new DebugActionCoroutine(this, null, 0), 3);
		CoroutineLauncher.launch(scope, null, new DebugActionCoroutine(this, null, 1), 3);
	}

	@Override
	public final void onDestroy() {
		((uw) this.controllerLazy.getValue()).a().a();
		super.onDestroy();
	}

	public static final int MODE_DEFAULT;

	static {
		MODE_DEFAULT = 0;
	}
}
