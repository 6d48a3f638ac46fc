/*
 * Process-wide LruCache of up to 20 Lottie compositions keyed by string, shared through INSTANCE.
 * A null key reads as a miss without touching the cache, since LruCache rejects null keys.
 */
package app.lottie;

import android.util.LruCache;

import com.airbnb.lottie.LottieComposition;

public final class CompositionCache {
	public static final CompositionCache INSTANCE;
	public final LruCache<String, LottieComposition> cache = new LruCache<>(20);

	static {
		CompositionCache compositionCache = new CompositionCache();
		INSTANCE = compositionCache;
	}

	public final LottieComposition getComposition(String str) {
		return str == null ? null : (LottieComposition) cache.get(str);
	}

	public final void put(String str, LottieComposition composition) {
		// A null key is not stored, in line with getComposition.
		if (str != null) {
			cache.put(str, composition);
		}
	}
}
