/*
 * Command taking a SyncRange and returning a Boolean; FileRangeDeleter implements it.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.domain.usecases.DbCommand;

public interface RangeDeleteAction extends DbCommand<SyncRange, Boolean> { }
