/*
 * Command contract turning a PendingFile into a stored FileModel record.
 */
package com.calrizo.calrizo.files.create;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.domain.usecases.DbCommand;

public interface FileCreator extends DbCommand<PendingFile, FileModel> {

}
