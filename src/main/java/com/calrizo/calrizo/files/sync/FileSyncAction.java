/*
 * Command that merges a FileSyncRequest into the database and returns the resulting FileModel.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.data.realmmodels.FileModel;

public interface FileSyncAction extends DbCommand<FileSyncRequest, FileModel> { }
