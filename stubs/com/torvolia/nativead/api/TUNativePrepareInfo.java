// Stand-in for TopOn's com.torvolia.nativead.api.TUNativePrepareInfo (the TopOn SDK is not served by any registry).
package com.torvolia.nativead.api;

import android.view.View;
import java.util.List;

/**
 * Every setter except setAdFromView drops its view here, whereas the SDK's class keeps each one.
 */
public class TUNativePrepareInfo {
    private View adFromView;

    public void setTitleView(View view) {}
    public void setDescView(View view) {}
    public void setCtaView(View view) {}
    public void setIconView(View view) {}
    public void setAdLogoView(View view) {}
    public void setDomainView(View view) {}
    public void setWarningView(View view) {}
    public View getAdFromView() { return adFromView; }
    public void setAdFromView(View view) { adFromView = view; }
    public void setMainImageView(View view) {}
    public void setClickViewList(List<View> views) {}
    public void setCloseView(View view) {}
}
