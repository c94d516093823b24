/*
 * Contract for a cancellable operation that starts on the main thread and lets Payload listeners
 * be added or removed on the UI thread.
 */
package com.calrizo.calrizo.base;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

public interface ResultCallback<R extends Payload> {

    @MainThread
    void onStart();

    @UiThread
    void addListener(@NonNull R listener);

    @UiThread
    void removeListener(@NonNull R listener);

    void cancel();
}
