/*
 * Reuses ErrorMessage with a null throwable, so handlers see only the message resource.
 */
package com.calrizo.calrizo.domain;

/**
 * A message shown as a toast through the same showItem path as errors; it carries no throwable.
 */
public class ToastMessage extends ErrorMessage {

    public ToastMessage(int messageResId) {
        super(null, messageResId);
    }
}
