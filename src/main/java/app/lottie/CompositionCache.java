package app.lottie;

import com.google.android.gms.internal.ads.VL;

import composition.LottieComposition;

/**
 * Process-wide holder for loaded compositions, reached through INSTANCE.
 */
public final class CompositionCache {
	public static final CompositionCache INSTANCE;
	/**
	 * The cache is created with a size of 20.
	 */
	public final VL cache = new VL(20);

	static {
		CompositionCache compositionCache = new CompositionCache();
		INSTANCE = compositionCache;
	}

	public final LottieComposition getComposition(String str) {
		// A null key returns null without touching the cache.
		return str == null ? null : (LottieComposition) cache.b(str);
	}
}
