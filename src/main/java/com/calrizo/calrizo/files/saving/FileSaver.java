/*
 * A DbCommand contract that stores a FileSaveRequest and returns the created FileModel.
 */
package com.calrizo.calrizo.files.saving;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.domain.usecases.DbCommand;

public interface FileSaver extends DbCommand<FileSaveRequest, FileModel> {
}
