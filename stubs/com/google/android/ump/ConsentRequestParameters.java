// Stand-in for Google UMP's com.google.android.ump.ConsentRequestParameters (UMP is not served by the registries this build uses).
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentRequestParameters(Builder builder) {
    }

    public static class Builder {
        /**
         * The debug settings are dropped here, unlike UMP.
         */
        public Builder setConsentDebugSettings(ConsentDebugSettings consentDebugSettings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
