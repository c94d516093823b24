/*
 * Declares display callbacks for messages, errors, sync progress, loading and an empty state; as a
 * Payload, it is SectionsNavigator's result type.
 */
package com.calrizo.calrizo.ui.module.section;

import com.calrizo.calrizo.base.Payload;
import com.calrizo.calrizo.domain.SyncProgress;

public interface SectionsView extends Payload {
    void showMessage(String message);
    void showError(Throwable t);

    void showSectionData(SyncProgress progress);

    void showLoading();
    void hideLoading();
    void showEmptyState();
}
