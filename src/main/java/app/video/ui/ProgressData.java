/*
 * Holds a playback position and total duration plus an enabled flag; toString prints only the
 * position and the duration.
 */
package app.video.ui;

public final class ProgressData {

    public int allDuration;

    public boolean enabled;

    public int curPlayPosition;

    @Override
    public final String toString()
    {
        var sb = new StringBuilder();
        sb.append("ProgressData{");
        sb.append("curPlayPosition=");
        sb.append(curPlayPosition);
        sb.append(", allDuration=");
        sb.append(allDuration);
        sb.append('}');
        return sb.toString();
    }
}
