package com.calrizo.calrizo.base;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

public interface ResultCallback<R extends Payload> {

    @MainThread
    void onStart();

    @UiThread
    void onSuccess(@Nullable R payload);

    /**
     * A failure always carries a payload, while a success may deliver null.
     */
    @UiThread
    void onFailure(@NonNull R payload);

    void cancel();
}
