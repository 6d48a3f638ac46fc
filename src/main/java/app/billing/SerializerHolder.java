package app.billing;

import serializers.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        // Every call returns the same serializer singleton.
        return SkuItemSerializer.INSTANCE;
    }
}
