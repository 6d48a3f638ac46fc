package ads.bridge

/** Binds a native ad's material into the caller's layout; passed unchanged down to AdInstance.show. */
interface NativeAdBinder
