/*
 * Holds one shared, raw-typed, mutable list in the static field items.
 */
package app.util2;

import java.util.ArrayList;

public final class ItemRegistry {

    public static ArrayList items = new ArrayList();
}
