/*
 * Declares the rename command that takes a file model and returns the renamed model.
 */
package com.calrizo.calrizo.d.i.g.filerename2;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.domain.usecases.DbCommand;

public interface FileRenameUseCase extends DbCommand<FileModel, FileModel> {
}
