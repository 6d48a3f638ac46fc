// Stand-in for the smartdigimkt SDK's shake-to-click view (com.smartdigimkt.sdk.basead.ui.BaseShakeView):
// a horizontal LinearLayout that inflates the subclass's layout and lets it bind its views. No
// sensor, no animation.
package com.smartdigimkt.sdk.basead.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.smartdigimkt.model.ShakeSetting;

public abstract class BaseShakeView extends LinearLayout {
    public ShakeSetting shakeSetting;
    public int shakeStyle;
    protected String hintText;

    public BaseShakeView(Context context) {
        this(context, null);
    }

    public BaseShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
        bindContent();
    }

    public abstract int getLayoutId();

    protected void bindContent() {
    }

    public void setShakeSetting(ShakeSetting shakeSetting, int shakeStyle) {
        this.shakeSetting = shakeSetting;
        this.shakeStyle = shakeStyle;
        this.hintText = shakeSetting != null ? shakeSetting.hintText : null;
    }
}
