package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.data.actions.DbCommand;

/**
 * Deletes the files covered by a SyncRange and answers with a Boolean.
 */
public interface RangeDeleteAction extends DbCommand<SyncRange, Boolean> { }
