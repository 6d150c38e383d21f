/*
 * Stores string parameters in a two-level map, from group name to parameter name to value, and
 * synchronizes each interface operation on the instance. addParam creates a group the first time
 * it is used. removeParam drops a group once its last parameter is removed. Every operation
 * rejects a null group or name, and addParam also rejects a null value.
 */
package ru.lorvimex.tds.sdk.service;

import app.threeds.sdk.RequestParams;

import com.evbeno.sdk.spec.InvalidInputException;

import java.util.HashMap;
import java.util.Map;

/**
 * Configuration parameters, thread-safe
 */
public final class ConfigParameters implements RequestParams {

    public final Map<String, Map<String, String>> groups = new HashMap<>();

    @Override
    public synchronized void addParam(String group, String name, String value) {
        validateGroupAndName(group, name);
        if (value == null) {
            throw new InvalidInputException("Parameter value can not be null");
        }
        // Passing forcePut as true creates the group's map on first use, so a new group needs no
        // separate registration step.
        getGroup(group, true).put(name, value);
    }

    @Override
    public synchronized String getParamValue(String group, String name) {
        validateGroupAndName(group, name);
        Map<String, String> gr = getGroup(group, false);
        return (gr != null) ? gr.get(name) : null;
    }

    @SuppressWarnings("UnusedReturnValue")
    public synchronized String removeParam(String group, String name) {
        validateGroupAndName(group, name);
        Map<String, String> gr = getGroup(group, false);
        if (gr != null) {
            String old = gr.remove(name);
            // Dropping the emptied group means later lookups return null for it, just as for a
            // group that was never added.
            if (gr.size() == 0) {
                groups.remove(group);
            }
            return old;
        } else {
            return null;
        }
    }

    /**
     * Returns the existing map for the group. Otherwise it returns a new empty map registered
     * under that group when forcePut is true, or null when it is false.
     */
    public final Map<String, String> getGroup(String group, boolean forcePut) {
        Map<String, String> gr = null;
        if (groups.containsKey(group)) {
            gr = groups.get(group);
        } else if (forcePut) {
            gr = new HashMap<>();
            groups.put(group, gr);
        }
        return gr;
    }

    public final void validateGroupAndName(String group, String name) {
        if (group == null) {
            throw new InvalidInputException("Group can not be null");
        }
        if (name == null) {
            throw new InvalidInputException("Parameter name can not be null");
        }
    }

}
