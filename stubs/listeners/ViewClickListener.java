// Stand-in for the Yandex Mobile Ads debug panel's click listener (one class for several clicks;
// kind 4 is the debug screen's share button, which tells the screen's view model to share).
package listeners;

import android.view.View;

import com.yandex.mobile.ads.features.debugpanel.common.BaseActivity;
import com.yandex.mobile.ads.impl.ro0;
import com.yandex.mobile.ads.impl.tx;

public final class ViewClickListener implements View.OnClickListener {
    private final int kind;
    private final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) ((ro0) ((BaseActivity<?>) target).b()).a(tx.Share.a);
    }
}
