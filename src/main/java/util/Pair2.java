/*
 * Pair type with no stored values: equals accepts any Pair2, hashCode is always 0, and toString
 * prints two nulls.
 */
package util;

import java.util.Objects;

public final class Pair2<F, S> {

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Pair2)) return false;
        // both parts are always null
        return Objects.equals(null, null)
            && Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with equals here, since every Pair2 equals every other
        // Pair2.
        return 0 ^ 0;
    }

    @Override
    public final String toString() {
        return "Pair{" + null + " " + null + "}";
    }
}
