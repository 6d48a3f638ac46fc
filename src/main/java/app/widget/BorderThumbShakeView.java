/*
 * A shake-prompt view that inflates a border-thumb layout looked up by resource name and fills in
 * its hint label. bindContent finds the label by name. setShakeSetting first lets the base class
 * apply the setting, then writes the inherited hintText, or a style-based hint when that text is
 * empty.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.smartdigimkt.model.ShakeSetting;
import com.smartdigimkt.sdk.basead.ui.BaseShakeView;
import com.smartdigimkt.text.ShakeHintHelper;

public class BorderThumbShakeView extends BaseShakeView {

    TextView hintView;

    public BorderThumbShakeView(Context context) {
        super(context);
    }

    public BorderThumbShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return com.smartdigimkt.util.ResUtil.getResId(getContext(), "myoffer_shake_border_thumb", "layout");
    }

    @Override
    public void setShakeSetting(ShakeSetting shakeSetting, int shakeStyle) {
        super.setShakeSetting(shakeSetting, shakeStyle);
        // The label text is only set once bindContent has found the label; before that, hintView
        // is null and the update is skipped.
        if (hintView != null) {
            if (!TextUtils.isEmpty(hintText)) {
                hintView.setText(hintText);
            } else {
                // For example, an empty hintText with some shakeStyle shows whatever
                // ShakeHintHelper returns for that style.
                hintView.setText(ShakeHintHelper.getHintText(getContext(), shakeStyle));
            }
        }
    }

    @Override
    public void bindContent() {
        hintView = findViewById(com.smartdigimkt.util.ResUtil.getResId(getContext(), "myoffer_splash_shake_hint_text", "id"));
    }
}
