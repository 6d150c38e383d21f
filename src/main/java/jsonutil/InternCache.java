package jsonutil;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Simple helper class that provides a (symbol) table to use
 * for {@link String#intern} of common but non-canonicalized
 * String values, such as names read from JSON input.
 *<p>
 * Once the table holds {@code MAX_ENTRIES} entries it is cleared
 * before new values are added.
 */
@SuppressWarnings("serial")
public final class InternCache
        extends ConcurrentHashMap<String,String>
{
    private final static int MAX_ENTRIES = 180;

    /**
     * Shared singleton instance used for typical intern use cases (but
     * not necessarily all)
     */
    public final static InternCache SHARED = new InternCache();

    public final Object lock = new Object();

    public InternCache() {
        // Initial capacity 180, load factor 0.8 and concurrency level 4.
        super(MAX_ENTRIES, 0.8f, 4);
    }

    public String intern(String input)
    {
        String result = get(input);

        if (result != null) {
            return result;
        }
        // When full, the whole table is cleared rather than evicting single entries. The size
        // check is repeated inside the lock so only one waiting thread clears.
        if (size() >= MAX_ENTRIES) {
            synchronized(lock) {
                // We don't have an LRU map, so....
                if (size() >= MAX_ENTRIES) {
                    clear();
                }
            }
        }

        // JDK-internal "intern()"
        result = input.intern();
        // The interned instance is stored as both key and value, so later hits return the same
        // reference as String.intern.
        put(result, result);
        return result;
    }
}
