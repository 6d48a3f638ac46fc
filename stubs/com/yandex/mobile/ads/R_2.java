// Stand-in for the Yandex Mobile Ads debug panel's resource ids (the SDK's R): they point at the app's own copies.
package com.yandex.mobile.ads;

public final class R_2 {
    public static final class layout {
        public static final int activity_debug = app.R.layout.activity_debug;
    }

    public static final class id {
        public static final int toolbar_share_button = app.R.id.toolbar_share_button;
        public static final int debug_panel_list = app.R.id.debug_panel_list;
    }
}
