/*
 * Groups a list of ShapeGroup parts with a kind character, a scale, a label and a category.
 * hashCode mixes kind, category and label through ReasonMapper.mixHash and adds the label's own
 * hash, so parts and scale play no part in it.
 */
package graphics;

import com.airbnb.lottie.model.content.ShapeGroup;

import support.ReasonMapper;

import java.util.ArrayList;
import java.util.List;

public final class CacheKey {

    public final List<ShapeGroup> parts;
    public final char kind;
    public final double scale;
    public final String label;
    public final String category;

    public CacheKey(ArrayList parts, char kind, double scale, String label, String category) {
        // The list is kept as passed, not copied, so later changes by the caller show through
        // parts.
        this.parts = parts;
        this.kind = kind;
        this.scale = scale;
        this.label = label;
        this.category = category;
    }

    public static int hashOf(char kind, String category, String label) {
        int partial = ReasonMapper.mixHash(category, kind * 31, 31);
        // label.hashCode() throws NullPointerException when label is null, and the int sum wraps
        // silently on overflow.
        return label.hashCode() + partial;
    }

    @Override
    public final int hashCode() {
        return hashOf(kind, category, label);
    }
}
