/*
 * Contract with two operations: resolving a KeyPath at a given depth into an accumulator list, and
 * registering a LottieValueCallback together with a ColorFilter.
 */
package app.lottie;

import android.graphics.ColorFilter;

import java.util.ArrayList;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public interface ContentLayer {

	void resolveKeyPath(KeyPath keyPath, int keyPathDepth, ArrayList accumulator, KeyPath currentPartialKeyPath);

	void addValueCallback(ColorFilter colorFilter, LottieValueCallback valueCallback);
}
