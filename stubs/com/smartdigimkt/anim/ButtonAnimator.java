// Stand-in for the smartdigimkt SDK's CTA button animator (com.smartdigimkt.anim.ButtonAnimator).
// It keeps its state and size but draws nothing over the button.
package com.smartdigimkt.anim;

import android.graphics.Canvas;
import android.view.View;

public class ButtonAnimator {
    public final int style;
    public final View view;
    public boolean running;
    public boolean paused;
    public int width;
    public int height;

    public ButtonAnimator(int style, View view) {
        this.style = style;
        this.view = view;
    }

    public void start() {
        running = true;
        paused = false;
    }

    public void stop() {
        running = false;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void draw(Canvas canvas) {
    }
}
