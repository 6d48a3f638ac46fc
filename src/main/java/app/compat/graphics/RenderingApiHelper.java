/*
 * Static wrappers around hardware rendering and window inset builder calls. Render nodes, a
 * HardwareRenderer and ImageReader surfaces can be combined to draw a bitmap offscreen: position a
 * node, draw the bitmap on its recording canvas, then use a frame request with setWaitForPresent
 * and syncAndDraw. The same file sets inset values on WindowInsets.Builder and starts a foreground
 * service.
 */
package app.compat.graphics;

import android.app.Notification;
import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.Insets;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.view.View;
import android.view.WindowInsets;

public abstract class RenderingApiHelper {
    public static RenderNode createOverscrollNode() {
        // The string is only the node's debug name and has no effect on drawing.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applyMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static Bitmap wrapHardwareBuffer(HardwareBuffer hardwareBuffer) {
        // A null color space is treated as sRGB; the call returns null if the buffer's format
        // cannot back a bitmap.
        return Bitmap.wrapHardwareBuffer(hardwareBuffer, null);
    }

    public static HardwareRenderer.FrameRenderRequest setWaitForPresent(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        // With true, syncAndDraw blocks until the frame has been presented, not only submitted.
        return frameRenderRequest.setWaitForPresent(true);
    }

    public static HardwareRenderer createHardwareRenderer() {
        return new HardwareRenderer();
    }

    public static RenderNode createBlurNode() {
        return new RenderNode("BlurEffect");
    }

    // Usage 768 = GPU sampled image | GPU color output
    public static ImageReader newImageReader(int w, int h) {
        // Format 1 is PixelFormat.RGBA_8888 and maxImages is 1, so a new image can be acquired
        // only after the previous one is closed.
        return ImageReader.newInstance(w, h, 1, 1, 768L);
    }

    public static void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void startForegroundCompat(Service service, Notification notification) {
        // Passes a fixed notification id and a fixed foreground service type mask together with
        // the notification.
        service.startForeground(2131362295, notification, 1073741824);
    }

    public static void syncAndDraw(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        frameRenderRequest.syncAndDraw();
    }

    public static void drawBitmapOnCanvas(RecordingCanvas recordingCanvas, Bitmap bitmap) {
        // Draws at the canvas origin with no Paint, so default filtering and full opacity apply.
        recordingCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
    }

    public static void setNodePosition(RenderNode node, int width, int height) {
        // Left and top are 0, so the node's bounds are exactly width by height.
        node.setPosition(0, 0, width, height);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}
