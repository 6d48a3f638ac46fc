/*
 * Static one-line wrappers around audio, text and window platform calls, each passing its
 * arguments straight to the platform object.
 */
package app.compat.graphics;

import android.media.AudioManager;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class AudioTextApiHelper {
    public static int getMinStreamVolume(AudioManager audioManager) {
        // 3 is AudioManager.STREAM_MUSIC, so this returns the lowest index of the music stream.
        return audioManager.getStreamMinVolume(3);
    }

    public static PrecomputedText.Params.Builder createPrecomputedParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void buildPrecomputedParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        // Expects one of the LayoutParams LAYOUT_IN_DISPLAY_CUTOUT_MODE constants.
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
