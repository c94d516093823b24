package com.calrizo.calrizo.domain.db.usecases.filestatus;

import com.calrizo.calrizo.d.i.g.filerename.FileRenameDb;

/**
 * Marks a stored file with an error status (for example 11, no permission to decrypt) so the list
 * shows it as failed.
 */
public class FileErrorReporter extends FileRenameDb {
}
