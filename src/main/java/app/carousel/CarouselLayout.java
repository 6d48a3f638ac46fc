/*
 * Draws four children as the faces of a turning prism. dispatchDraw calls drawFaceX or drawFaceY
 * once per face; each builds a Camera transform from scrollOffset plus that face's fixed tilt,
 * then draws the child that getChildIndex picks around currentIndex. rotateVertically switches
 * from turning about the Y axis to tilting about the X axis. onLayout sets pageWidth and
 * pageHeight, which drawing reads, so a layout pass must run first; every face reuses the one
 * camera and matrix.
 */
package app.carousel;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;



public class CarouselLayout extends FrameLayout{
	public final Camera camera;
	public final Matrix matrix;

	public static final int DEFAULT_SCROLL = 0;
	public final int rotationDistance = 40;
	public int lastOffset;

	public int pageHeight;
	public int pageWidth;
	public float widthRatio;
	public float heightRatio;
	/**
	 * Rotation in degrees given to the camera for every face; its size compared with half of
	 * rotationDistance sets the draw order.
	 */
	public int scrollOffset;
	public int currentIndex;
	public final Runnable autoscrollRunnable;

	public boolean autoscroll;
	public boolean rotateVertically;

	public final int autoscrollFps = 20;

	public CarouselLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		this.scrollOffset = CarouselLayout.DEFAULT_SCROLL;
		this.currentIndex = CarouselLayout.DEFAULT_SCROLL;
		this.lastOffset = CarouselLayout.DEFAULT_SCROLL;
		this.widthRatio = 0.5f;
		this.heightRatio = 0.9f;
		this.autoscroll = true;
		this.rotateVertically = false;
		this.autoscrollRunnable = new CarouselAutoscroll(this);
		this.camera = new Camera();
		this.matrix = new Matrix();

		this.setWillNotDraw(false);
	}

	/**
	 * Adds a face's fixed tilt about a pivot half of size away. Face 0 applies the step twice,
	 * faces 1 and 2 turn one step in opposite directions, face 3 stays unturned, and any other
	 * value adds nothing.
	 */
	public final void rotateCameraY(int size, int angle, int face) {
		if (face == 0) {
			Camera camera = this.camera;
			float f = -size / 2;
			camera.translate(f, 0.0f, 0.0f);
			this.camera.rotateY((float) (-angle));
			this.camera.translate(f, 0.0f, 0.0f);
			this.camera.translate(f, 0.0f, 0.0f);
			this.camera.rotateY((float) (-angle));
			this.camera.translate(f, 0.0f, 0.0f);
		} else if (face == 1) {
			Camera camera2 = this.camera;
			float f2 = size / 2;
			camera2.translate(f2, 0.0f, 0.0f);
			this.camera.rotateY((float) angle);
			this.camera.translate(f2, 0.0f, 0.0f);
		} else if (face == 2) {
			Camera camera3 = this.camera;
			float f3 = -size / 2;
			camera3.translate(f3, 0.0f, 0.0f);
			this.camera.rotateY((float) (-angle));
			this.camera.translate(f3, 0.0f, 0.0f);
		} else if (face == 3) {
			this.camera.rotateY(0.0f);
		}
	}

	/**
	 * Same face steps as rotateCameraY, but about the X axis, with moves along Y.
	 */
	public final void rotateCameraX(int size, int angle, int face) {
		float f = -size / 2.0f;

		if (face == 0) {
			this.camera.translate(0.0f, f, 0.0f);
			this.camera.rotateX((float) (-angle));
			this.camera.translate(0.0f, f, 0.0f);
			this.camera.translate(0.0f, f, 0.0f);
			this.camera.rotateX((float) (-angle));
			this.camera.translate(0.0f, f, 0.0f);
		} else {
			if (face == 1) {
				this.camera.translate(0.0f, -f, 0.0f);
				this.camera.rotateX((float) angle);
				this.camera.translate(0.0f, -f, 0.0f);
			} else {
				if (face == 2) {
					this.camera.translate(0.0f, f, 0.0f);
					this.camera.rotateX((float) (-angle));
					this.camera.translate(0.0f, f, 0.0f);
				} else {
					if (face == 3) {
						this.camera.rotateX(0.0f);
					}
				}
			}
		}
	}

	/**
	 * Canvas and camera are saved and restored so one face's transform never leaks into the next.
	 * A zero or negative rotateOffset uses the negated page height and angle; the pre and post
	 * translations pivot the result at the horizontal center and canvasHeight.
	 */
	public final void drawFaceX(Canvas canvas, int rotateOffset, int canvasHeight, int faceIndex) {
		canvas.save();
		this.camera.save();

		this.matrix.reset();
		this.camera.translate(0, rotateOffset, 0);
		this.camera.rotateX(scrollOffset);
		this.camera.translate(0, rotateOffset, 0);

		int distance = this.rotationDistance;

		if (rotateOffset == 0){
			this.rotateCameraX(-this.pageHeight, -distance, faceIndex);
		} else {
			if (rotateOffset > 0){
				this.rotateCameraX(this.pageHeight, distance, faceIndex);
			} else {
				if (rotateOffset < 0){
					this.rotateCameraX(-this.pageHeight, -distance, faceIndex);
				}
			}
		}

		this.camera.getMatrix(this.matrix);
		this.camera.restore();

		this.matrix.preTranslate(-this.getWidth() / 2, -canvasHeight);
		this.matrix.postTranslate(this.getWidth() / 2, canvasHeight);

		canvas.concat(this.matrix);

		View childAt = this.getChildAt(this.getChildIndex(faceIndex));
		if (childAt != null){
			this.drawChild(canvas, childAt, 0);
		}

		canvas.restore();
	}

	/**
	 * Mirror of drawFaceX about the Y axis, using pageWidth and a pivot at canvasWidth and
	 * mid-height.
	 */
	public final void drawFaceY(Canvas canvas, int rotateOffset, int canvasWidth, int faceIndex) {
		canvas.save();
		this.camera.save();

		this.matrix.reset();
		this.camera.translate(rotateOffset, 0, 0);
		this.camera.rotateY(scrollOffset);
		this.camera.translate(rotateOffset, 0, 0);

		int distance = this.rotationDistance;

		if (rotateOffset == 0) {
			this.rotateCameraY(-this.pageWidth, -distance, faceIndex);
		} else {
			if (rotateOffset > 0) {
				this.rotateCameraY(this.pageWidth, distance, faceIndex);
			} else {
				if (rotateOffset < 0) {
					this.rotateCameraY(-this.pageWidth, -distance, faceIndex);
				}
			}
		}

		this.camera.getMatrix(this.matrix);
		this.camera.restore();

		this.matrix.preTranslate(-canvasWidth, -this.getHeight() / 2);
		this.matrix.postTranslate(canvasWidth, this.getHeight() / 2);

		canvas.concat(this.matrix);

		View childAt = this.getChildAt(this.getChildIndex(faceIndex));
		if (childAt != null) {
			this.drawChild(canvas, childAt, 0);
		}

		canvas.restore();
	}

	@Override
	public final void dispatchDraw(Canvas canvas) {
		// getChildIndex divides by the child count, so an empty layout must stop here.
		if (this.getChildCount() == 0) {
			return;
		}

		boolean vertical = this.rotateVertically;
		int distance = this.rotationDistance;

		if (vertical) {
			int canvasHeight = this.getHeight() / 2;
			// For example, scrollOffset 20 and pageHeight 900 give 20*900/2/40 = 225 pixels, using
			// integer division.
			int rotateOffset = (this.scrollOffset * this.pageHeight) / 2 / distance;

			this.drawFaceX(canvas, rotateOffset, canvasHeight, 0);
			this.drawFaceX(canvas, rotateOffset, canvasHeight, 1);

			// the face closer to the viewer is drawn last
			if (Math.abs(this.scrollOffset) > distance / 2){
				this.drawFaceX(canvas, rotateOffset, canvasHeight, 3);
				this.drawFaceX(canvas, rotateOffset, canvasHeight, 2);
			} else {
				this.drawFaceX(canvas, rotateOffset, canvasHeight, 2);
				this.drawFaceX(canvas, rotateOffset, canvasHeight, 3);
			}
		} else {
			int canvasWidth = this.getWidth() / 2;
			int rotateOffset = (this.scrollOffset * this.pageWidth) / 2 / distance;

			this.drawFaceY(canvas, rotateOffset, canvasWidth, 0);
			this.drawFaceY(canvas, rotateOffset, canvasWidth, 1);

			// Same depth rule as the vertical branch: beyond 20 degrees, face 2 is drawn last.
			if (Math.abs(this.scrollOffset) > distance / 2){
				this.drawFaceY(canvas, rotateOffset, canvasWidth, 3);
				this.drawFaceY(canvas, rotateOffset, canvasWidth, 2);
			} else {
				this.drawFaceY(canvas, rotateOffset, canvasWidth, 2);
				this.drawFaceY(canvas, rotateOffset, canvasWidth, 3);
			}
		}
	}

	/**
	 * Face 3 shows currentIndex, face 2 the next child, face 1 the previous one, face 0 the child
	 * two ahead, and any other face child 0. With 5 children and currentIndex 0, face 1 gives -1 %
	 * 5 = -1, which the wrap below turns into 4.
	 */
	public final int getChildIndex(int faceIndex) {
		int size;
		int index;

		if (faceIndex == 0){
			size = this.currentIndex + 2;
			index = size % this.getChildCount();
		} else {
			if (faceIndex == 1){
				size = this.currentIndex - 1;
				index = size % this.getChildCount();
			} else {
				if (faceIndex == 2){
					size = this.currentIndex + 1;
					index = size % this.getChildCount();
				} else {
					if (faceIndex == 3){
						size = this.currentIndex;
						index = size % this.getChildCount();
					} else {
						size = 0;
						index = size % this.getChildCount();
					}
				}
			}
		}

		// wrap negative remainders around to a valid child index
		if (index < 0){
			index += this.getChildCount();
		}

		return index;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
		return true;
	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Centering margins: a width of 1000 with widthRatio 0.5 gives 250, so children span 250
		// to 750 and pageWidth is 500.
		int iOversizePercent = (int) (((right - left) * (1.0f - this.widthRatio)) / 2.0f);
		int iOversizePercent2 = (int) (((bottom - top) * (1.0f - this.heightRatio)) / 2.0f);

		this.pageHeight = (int) ((bottom - top) * this.heightRatio);
		this.pageWidth = (int) ((right - left) * this.widthRatio);

		int childCount = this.getChildCount();

		for (int i5 = 0; i5 < childCount; i5++) {
			View childAt = this.getChildAt(i5);
			childAt.layout(iOversizePercent, iOversizePercent2, (right - left) - iOversizePercent, (bottom - top) - iOversizePercent2);
			childAt.setClickable(true);

			ViewGroup.LayoutParams params = childAt.getLayoutParams();

			// Only a width mismatch rewrites the params, and setLayoutParams requests another
			// layout.
			if (params.width != this.pageWidth){
				params.width = this.pageWidth;
				params.height = this.pageHeight;
				childAt.setLayoutParams(params);
			}
		}
	}

	public void setAutoscroll(boolean enabled) {
		if (enabled) {
			// The first autoscroll step runs after 1000 / 20 = 50 ms; disabling only clears the
			// flag.
			this.postDelayed(this.autoscrollRunnable, 1000 / this.autoscrollFps);
		}

		this.autoscroll = enabled;
	}

	public void setHeightRatio(float ratio) {
		// Takes effect at the next onLayout, since no layout is requested here.
		this.heightRatio = ratio;
	}

	public void setRotateV(boolean vertical) {
		this.rotateVertically = vertical;
		// Redraws so the new axis takes effect.
		this.invalidate();
	}

	public void setWidthRatio(float ratio) {
		this.widthRatio = ratio;
	}
}
