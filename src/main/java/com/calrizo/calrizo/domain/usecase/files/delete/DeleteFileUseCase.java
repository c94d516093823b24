/*
 * Declares a DbCommand from a local file id to a Boolean; delete forwards straight to execute, so
 * both names behave the same.
 */
package com.calrizo.calrizo.domain.usecase.files.delete;

import com.calrizo.calrizo.domain.usecases.DbCommand;

/**
 * Deletes a file on the server by its local id. The result tells whether the local copy may be
 * removed too.
 */
public interface DeleteFileUseCase extends DbCommand<String, Boolean> {

    /**
     * Same as execute; the name the file list presenter calls.
     */
    default Boolean delete(String fileId) throws Throwable {
        return execute(fileId);
    }
}
