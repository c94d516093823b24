/*
 * Callbacks a CollaborationLoader sends its listeners about loading state and errors.
 */
package com.calrizo.calrizo.ui.module.collaboration;

import com.calrizo.calrizo.base.Payload;

public interface CollaborationView extends Payload {

    void showError(Throwable throwable);

    void hideLoading();

    void showLoading();
}
