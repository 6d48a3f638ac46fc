package app.carousel;

/**
 * One autoscroll frame of a {@link CarouselLayout}: the rotation moves one step per frame, and a
 * full rotation distance turns to the next face. Runs again while autoscroll is on.
 */
public final class CarouselAutoscroll implements Runnable {
	public final CarouselLayout view;

	public CarouselAutoscroll(CarouselLayout view) {
		this.view = view;
	}

	@Override
	public void run() {
		CarouselLayout view = this.view;
		// With no children no step is taken, but the next frame is still scheduled.
		if (view.getChildCount() != 0) {
			// With distance 40, offset runs 0 to -39 on one face; at -40 the index grows by one
			// and the offset wraps to 0.
			int offset = view.scrollOffset - 1;
			int distance = view.rotationDistance;
			// Integer division truncates toward zero, so offsets -1 to -39 leave the index
			// unchanged.
			view.currentIndex -= offset / distance;
			view.scrollOffset = offset % distance;
			view.invalidate();
		}
		if (view.autoscroll) {
			// autoscrollFps 20 gives a 50 ms delay. An fps of 0 throws ArithmeticException.
			view.postDelayed(this, 1000 / view.autoscrollFps);
		}
	}
}
