/*
 * Declares the import command: a DbCommand that takes an ImportableFile and produces a stored
 * FileModel.
 */
package com.calrizo.calrizo.data.interactors.files.importfile;

import com.calrizo.calrizo.domain.ImportableFile;
import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.data.realmmodels.FileModel;

public interface ImportFileInteractor extends DbCommand<ImportableFile, FileModel> {

}
