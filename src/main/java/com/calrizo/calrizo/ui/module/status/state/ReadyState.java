/*
 * Singleton Readiness whose INSTANCE Readiness touches during its own initialization.
 */
package com.calrizo.calrizo.ui.module.status.state;

public final class ReadyState implements Readiness {


    public static final ReadyState INSTANCE = new ReadyState();

    private ReadyState() {
    }
}
