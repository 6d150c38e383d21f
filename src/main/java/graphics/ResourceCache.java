package graphics;

import collection.SmallMap;
import state.PinScreenState;

public final class ResourceCache {

    /**
     * One shared instance, so every caller reads and writes the same map.
     */
    public static final ResourceCache instance = new ResourceCache();

    public final SmallMap<String, PinScreenState> cache = new SmallMap<>(20);

}
