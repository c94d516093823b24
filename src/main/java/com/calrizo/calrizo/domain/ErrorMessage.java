/*
 * Immutable pair of a throwable and a message resource id, both set once in the constructor. The
 * one-argument form delegates to the two-argument one, and subclasses may pass a null throwable to
 * carry only a message.
 */
package com.calrizo.calrizo.domain;

import com.calrizo.raumgestalter.R;

/**
 * A failure to show: the throwable decides how ErrorHandler reports it, and the string resource is
 * the message used when nothing more specific applies (the generic error text when not given).
 */
public class ErrorMessage {
    private final Throwable throwable;
    private final int messageResId;

    public ErrorMessage(Throwable throwable) {
        this(throwable, R.string.error);
    }

    public ErrorMessage(Throwable throwable, int messageResId) {
        this.throwable = throwable;
        this.messageResId = messageResId;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public int getMessageResId() {
        return messageResId;
    }
}
