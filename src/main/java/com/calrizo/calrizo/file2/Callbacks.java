/*
 * Holds a static no-op method for use as an empty callback.
 */
package com.calrizo.calrizo.file2;

public final class Callbacks {

    public static void noOp() {
        // noop
    }
}
