// Stand-in for com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment (firebase-config-interop).
package com.google.firebase.remoteconfig.interop.rollouts;

public final class RolloutAssignment {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    private RolloutAssignment(Builder b) {
        this.rolloutId = b.rolloutId;
        this.variantId = b.variantId;
        this.parameterKey = b.parameterKey;
        this.parameterValue = b.parameterValue;
        this.templateVersion = b.templateVersion;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String rolloutId;
        private String variantId;
        private String parameterKey;
        private String parameterValue;
        private long templateVersion;

        public Builder setRolloutId(String v) { this.rolloutId = v; return this; }
        public Builder setVariantId(String v) { this.variantId = v; return this; }
        public Builder setParameterKey(String v) { this.parameterKey = v; return this; }
        public Builder setParameterValue(String v) { this.parameterValue = v; return this; }
        public Builder setTemplateVersion(long v) { this.templateVersion = v; return this; }

        /**
         * Builds even when fields were never set, leaving null strings and a zero version; the
         * public builder rejects unset fields.
         */
        public RolloutAssignment build() {
            return new RolloutAssignment(this);
        }
    }
}
