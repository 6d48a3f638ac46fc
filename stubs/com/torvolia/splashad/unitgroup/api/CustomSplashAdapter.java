// Stand-in for TopOn (AnyThink, renamed "torvolia") core: com.anythink.splashad.unitgroup.api.CustomSplashAdapter.
package com.torvolia.splashad.unitgroup.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.torvolia.core.api.TUBaseAdAdapter;

public abstract class CustomSplashAdapter extends TUBaseAdAdapter {
    public CustomSplashEventListener mImpressionListener;
    public int mDismissType;

    public abstract void show(Activity activity, ViewGroup container);
}
