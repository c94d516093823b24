/*
 * Command that takes a local FileModel and returns server metadata for it; FileCreator implements
 * it.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.network.models.FileMetadataResponse;

public interface FileCreateAction extends DbCommand<FileModel, FileMetadataResponse> { }
