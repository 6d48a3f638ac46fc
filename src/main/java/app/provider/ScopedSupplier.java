/*
 * Provider subtype that ScopedProvider.of accepts as the source of the value it caches.
 */
package app.provider;

import javax.inject.Provider;

public interface ScopedSupplier extends Provider {}
