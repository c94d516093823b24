package com.calrizo.calrizo.domain.interactors.remote.rename;

import com.calrizo.calrizo.d.i.g.filerename.FileRenameDb;

/**
 * Marks a file the sync could not bring over (status 9) for a later retry.
 */
public class RenameTarget extends FileRenameDb {
}
