/*
 * One operation: make a folder from CreateFolderParams and return its local FileModel, with any
 * failure thrown to the caller.
 */
package com.calrizo.calrizo.domain.usecases.files.folders;

import com.calrizo.calrizo.data.realmmodels.FileModel;

/**
 * Creates folders in the local file tree; the sync later creates them on the server.
 */
public interface FileRepository {
    FileModel createFolder(CreateFolderParams params) throws Throwable;
}
