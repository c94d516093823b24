/*
 * Work that can be cancelled, with an optional finish hook that does nothing by default.
 */
package com.calrizo.calrizo.base;

public interface Cancellable {
    public default void onFinish() {}

    public void cancel();
}
