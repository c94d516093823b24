/*
 * Command over SyncBounds returning Boolean; RangeRenamer implements it.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.domain.usecases.DbCommand;

public interface RangeRenameAction extends DbCommand<SyncBounds, Boolean> { }
