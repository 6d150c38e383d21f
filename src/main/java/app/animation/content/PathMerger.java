package app.animation.content;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the trim paths that act on all paths together. Kind 0 is the only kind.
 */
public final class PathMerger {
    public final List<TrimPathContent> trimPaths = new ArrayList<>();
    public final int kind;

    public PathMerger(int kind) {
        this.kind = kind;
    }

    /**
     * Cuts path down to the part each trim path keeps, in the order they were added.
     */
    public void apply(Path path) {
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            TrimPathContent trim = trimPaths.get(i);
            if (trim.hidden) {
                continue;
            }
            applyTrim(path, trim.startAnimation.getValue() / 100f, trim.endAnimation.getValue() / 100f,
                    trim.offsetAnimation.getValue() / 360f);
        }
    }

    private static void applyTrim(Path path, float start, float end, float offset) {
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        if (start == 1f && end == 0f || length == 0f || Math.abs(end - start - 1f) < .01f) {
            return;
        }
        float newStart = length * Math.min(start, end) + offset * length;
        float newEnd = length * Math.max(start, end) + offset * length;
        Path trimmed = new Path();
        if (newStart >= length && newEnd >= length) {
            newStart -= length;
            newEnd -= length;
        }
        if (newStart < 0f && newEnd <= 0f) {
            newStart += length;
            newEnd += length;
        }
        measure.getSegment(Math.max(0f, newStart), Math.min(length, newEnd), trimmed, true);
        if (newEnd > length) {
            // The kept part wraps past the end of the path: add the part from its beginning.
            measure.getSegment(0f, newEnd - length, trimmed, true);
        }
        if (newStart < 0f) {
            // The kept part starts before the beginning of the path: add the part up to its end.
            measure.getSegment(length + newStart, length, trimmed, true);
        }
        path.set(trimmed);
    }
}
