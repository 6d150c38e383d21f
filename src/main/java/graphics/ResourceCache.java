/*
 * Process-wide singleton holding an LruCache of PinScreenState values keyed by String.
 */
package graphics;

import androidx.collection.LruCache;

import composition.PinScreenState;

public final class ResourceCache {

    public static final ResourceCache instance = new ResourceCache();

    /**
     * With LruCache's default size of 1 per entry, a 21st entry evicts the least recently used
     * one.
     */
    public final LruCache<String, PinScreenState> cache = new LruCache<>(20);

}
