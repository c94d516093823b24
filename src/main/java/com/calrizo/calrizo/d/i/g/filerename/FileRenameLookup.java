/*
 * Command contract that turns a FileRenameRequest into a FileModel; add is a default alias, so
 * implementers supply only execute.
 */
package com.calrizo.calrizo.d.i.g.filerename;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.domain.interactor.files.filerename.FileRenameRequest;
import com.calrizo.calrizo.data.realmmodels.FileModel;

public interface FileRenameLookup extends DbCommand<FileRenameRequest, FileModel> {

    /**
     * Same as execute; the name the range actions call.
     */
    default FileModel add(FileRenameRequest request) throws Throwable {
        return execute(request);
    }
}
