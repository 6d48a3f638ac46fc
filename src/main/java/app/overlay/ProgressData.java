package app.overlay;

/**
 * Playback progress: current position, total duration and a completion flag.
 */
public final class ProgressData {
    /** Current play position. */
    public int curPlayPosition;
    /** Total duration. */
    public int allDuration;
    /** Completion flag; not part of {@link #toString()}. */
    public boolean complete;

    @Override
    public final String toString() {
        // The completion flag is left out, so two objects differing only in it print the same
        // text.
        return "ProgressData{curPlayPosition=" + curPlayPosition
                + ", allDuration=" + allDuration + '}';
    }
}
