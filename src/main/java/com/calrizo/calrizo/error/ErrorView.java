/*
 * Callbacks ErrorHandler uses to show a message id, no network, or unauthorized.
 */
package com.calrizo.calrizo.error;

public interface ErrorView {
    void showMessage(int messageResId);

    void showNoNetwork();

    void showUnauthorized();
}
