// Stand-in for Google UMP's com.google.android.ump.ConsentDebugSettings (UMP is not served by the registries this build uses).
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    ConsentDebugSettings(Builder builder) {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * Debug values are dropped here, unlike UMP, which applies them.
         */
        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String id) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
