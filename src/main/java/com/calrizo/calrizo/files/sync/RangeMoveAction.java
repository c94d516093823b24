/*
 * Command over SyncBounds returning Boolean, plus a setter for the per-file progress listener.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.data.actions.tasks.progress.SyncProgressListener;

public interface RangeMoveAction extends DbCommand<SyncBounds, Boolean> {
    void setResolver(SyncProgressListener resolver);
}
