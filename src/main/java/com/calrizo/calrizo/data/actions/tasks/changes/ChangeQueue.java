package com.calrizo.calrizo.data.actions.tasks.changes;

import com.calrizo.calrizo.d.i.g.filerename.FileRenameDb;

/**
 * Records a failed upload or rename on the file (its rename status) for the next sync.
 */
public class ChangeQueue extends FileRenameDb {
}
