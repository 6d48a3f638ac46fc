/*
 * Supplies the shared SkuItemSerializer instance wherever a KSerializer is asked for.
 */
package app.billing;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return SkuItemSerializer.INSTANCE;
    }
}
