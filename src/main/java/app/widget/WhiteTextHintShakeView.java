/*
 * A variant of the text-hint shake view that keeps its parent's binding and only points
 * getLayoutId at a white-styled layout, found by resource name.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

public class WhiteTextHintShakeView extends TextHintShakeView {

    public WhiteTextHintShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return com.smartdigimkt.util.ResUtil.getResId(getContext(), "myoffer_shake_text_hint_white", "layout");
    }

    @Override
    protected void bindContent() {
        super.bindContent();
    }
}
