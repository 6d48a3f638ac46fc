package app.guide;

import M8.d0_2;
import M8.m;

import androidx.lifecycle.c0_2;

/**
 * Holds the current guide step as a flow starting at 0.
 */
public final class GuideViewModel extends c0_2 {
    public final d0_2 stepFlow = m.b(0);
}
