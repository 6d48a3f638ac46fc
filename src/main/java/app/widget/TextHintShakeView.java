/*
 * A shake-prompt view that gives BaseShakeView a text-hint layout found by resource name and
 * leaves content binding to the base class. Subclasses change the look by overriding getLayoutId.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.smartdigimkt.sdk.basead.ui.BaseShakeView;

public class TextHintShakeView extends BaseShakeView {

    public TextHintShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return com.smartdigimkt.util.ResUtil.getResId(getContext(), "myoffer_shake_text_hint", "layout");
    }

    @Override
    protected void bindContent() {
        super.bindContent();
    }
}
