// Stands in for the Mintegral SDK's collapsible web view (bundled SDK, no registry serves it): keeps the toolbar margins.
package com.mbridge.msdk.mbsignalcommon.commonwebview;

import android.content.Context;

public class CollapsibleWebView extends CommonWebView {
    // Readable name of the SDK's obfuscated render callback (CollapsibleWebView.e): a = rendered, b = failed.
    public interface RenderListener {
        void a(android.view.View view, java.util.Map data);

        void a(android.view.View view, String url);

        void b(android.view.View view, java.util.Map data);

        void b(android.view.View view, String url);
    }

    public final int[] toolBarMargins = new int[4];

    public CollapsibleWebView(Context context) {
        super(context);
    }

    public void setCustomizedToolBarMarginWidthPixel(int left, int top, int right, int bottom) {
        toolBarMargins[0] = left;
        toolBarMargins[1] = top;
        toolBarMargins[2] = right;
        toolBarMargins[3] = bottom;
    }
}
