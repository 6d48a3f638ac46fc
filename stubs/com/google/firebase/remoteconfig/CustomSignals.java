// Stand-in for com.google.firebase.remoteconfig.CustomSignals (Firebase Remote Config).
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes only string and long signals; the public builder also takes doubles.
 */
public class CustomSignals {
    final Map<String, String> signals;

    private CustomSignals(Builder builder) {
        this.signals = new HashMap<>(builder.signals);
    }

    public static class Builder {
        private final Map<String, String> signals = new HashMap<>();

        public Builder put(String key, String value) {
            signals.put(key, value);
            return this;
        }

        public Builder put(String key, long value) {
            signals.put(key, Long.toString(value));
            return this;
        }

        public CustomSignals build() {
            return new CustomSignals(this);
        }
    }
}
