/*
 * Collects cancellable modules in a shared mutable list and cancels them all at once on clear.
 */
package com.calrizo.calrizo.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the Cancellable modules (presenters) a screen registers in setModules, and cancels them
 * all when the screen goes away.
 */
public class ModuleRegistry {
    private final List<Cancellable> modules = new ArrayList<>();

    /**
     * The live list; modules added to it are registered.
     */
    public List<Cancellable> getModules() {
        return modules;
    }

    /**
     * Cancels every registered module and empties the list.
     */
    public void clear() {
        for (Cancellable module : modules) {
            module.cancel();
        }
        // Emptied after the loop, since changing an ArrayList during a for-each, including from
        // inside a cancel call, can throw ConcurrentModificationException.
        modules.clear();
    }
}
