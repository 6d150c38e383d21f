package app.disposable2;

/**
 * Open-addressing hash set that CompositeDisposable fills and probes by itself: hashes are mixed
 * with the golden-ratio multiplier, collisions probe the next slot, and the table doubles once it
 * holds more than c entries.
 *
 * @param <T> the element type
 */
public final class OpenHashSet<T> {
    // Table length minus one; the length is a power of two.
    public int a;
    // Number of entries held.
    public int size;
    // Entry count above which the table grows: three quarters of its length.
    public int c;
    // The slots; empty ones are null.
    public Object[] d;

    /**
     * Adds an element; returns false when it is already held.
     */
    public boolean a(T value) {
        Object[] keys = d;
        int mask = a;
        int index = mix(value.hashCode()) & mask;
        Object current = keys[index];
        if (current != null) {
            if (current.equals(value)) {
                return false;
            }
            do {
                index = index + 1 & mask;
                current = keys[index];
                if (current == null) {
                    break;
                }
                if (current.equals(value)) {
                    return false;
                }
            } while (true);
        }
        keys[index] = value;
        if (++size >= c) {
            rehash();
        }
        return true;
    }

    /**
     * Empties the slot at pos and moves later entries of the same probe run back, so that every
     * remaining entry can still be found from its home slot.
     */
    public boolean b(int pos, int mask, Object[] keys) {
        size--;
        int last;
        int slot;
        Object current;
        for (;;) {
            last = pos;
            pos = last + 1 & mask;
            for (;;) {
                current = keys[pos];
                if (current == null) {
                    keys[last] = null;
                    return true;
                }
                slot = mix(current.hashCode()) & mask;
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos = pos + 1 & mask;
            }
            keys[last] = current;
        }
    }

    private void rehash() {
        Object[] old = d;
        int length = old.length << 1;
        int mask = length - 1;
        Object[] keys = new Object[length];
        for (Object value : old) {
            if (value != null) {
                int index = mix(value.hashCode()) & mask;
                while (keys[index] != null) {
                    index = index + 1 & mask;
                }
                keys[index] = value;
            }
        }
        a = mask;
        c = (int) (0.75F * length);
        d = keys;
    }

    private static int mix(int x) {
        int h = x * -1640531527;
        return h ^ h >>> 16;
    }
}
