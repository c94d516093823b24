package com.calrizo.calrizo.ui.module.status.state;

public interface Readiness {
    /**
     * Interface fields are static and final, so this runs once when Readiness is initialized and
     * is always true.
     */
    boolean initialized = Readiness.initialize();

    // Touches the ReadyState singleton when this interface is initialized.
    static boolean initialize() {
        final ReadyState state = ReadyState.INSTANCE;
        return true;
    }

}
