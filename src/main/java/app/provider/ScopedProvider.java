/*
 * Computes a value once from a ScopedSupplier and caches it. Later calls to get read a volatile
 * field without taking the lock. The first call that sees UNINITIALIZED takes the instance monitor
 * and checks again. It then runs the supplier, stores the result and drops the supplier.
 */
package app.provider;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
  public volatile ScopedSupplier delegate;
  public volatile Object instance;

  public static Provider of(ScopedSupplier delegate) {
    if ((Object) delegate instanceof ScopedProvider) {
      return (Provider) delegate;
    }
    ScopedProvider provider = new ScopedProvider();
    provider.instance = UNINITIALIZED;
    provider.delegate = delegate;
    return provider;
  }

  @Override
  public final Object get() {
    // Fast path: once a real value is stored, get returns it without locking.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          ScopedSupplier resolvedDelegate = delegate;
          result = resolvedDelegate.get();
          Object currentInstance = instance;
          // The supplier may call get again on the same thread, since the monitor is reentrant,
          // and store a value first. A second, different result is rejected.
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          instance = result;
          // The delegate is no longer needed once the instance is cached.
          delegate = null;
        }
      }
    }
    return result;
  }

  /**
   * Sentinel compared by identity, so any value, null included, can be cached.
   */
  public static final Object UNINITIALIZED = new Object();
}
