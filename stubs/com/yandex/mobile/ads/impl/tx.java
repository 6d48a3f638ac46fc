// Stand-in for the Yandex Mobile Ads debug panel's events (what the screen tells its view model).
package com.yandex.mobile.ads.impl;

public abstract class tx {
    public final String name;

    tx(String name) {
        this.name = name;
    }

    public static final class a_2 extends tx {
        public static final a_2 a = new a_2();

        private a_2() {
            super("opened");
        }
    }

    public static final class d_2 extends tx {
        public static final d_2 a = new d_2();

        private d_2() {
            super("back");
        }
    }

    public static final class Share extends tx {
        public static final Share a = new Share();

        private Share() {
            super("share");
        }
    }
}
