/*
 * Holds RegistryEntry objects by string id in one static map, with class-locked get, remove and
 * register; register replaces any entry under the same id.
 */
package ru.lorvimex.tds.sdk.registry;

import java.util.HashMap;
import java.util.Map;

public class CallbackRegistry {

    public static final Map<String, RegistryEntry> callbacks = new HashMap<>();

    public static synchronized RegistryEntry get(String id) {
        return callbacks.get(id);
    }

    public static synchronized void remove(String id) {
        callbacks.remove(id);
    }

    public static synchronized void register(String id, RegistryEntry callback) {
        callbacks.put(id, callback);
    }

}
