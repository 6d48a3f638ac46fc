package app.provider;

import app.coroutines.Suspendable;

/**
 * Marker type accepted by ScopedProvider.of; it adds nothing to Suspendable.
 */
public interface ScopedSupplier extends Suspendable {}
