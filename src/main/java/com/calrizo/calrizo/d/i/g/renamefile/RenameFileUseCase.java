/*
 * Declares the command that takes rename parameters and returns the renamed node's metadata.
 */
package com.calrizo.calrizo.d.i.g.renamefile;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.network.models.FileMetadataResponse;

public interface RenameFileUseCase extends DbCommand<RenameParams, FileMetadataResponse> {
}
