/*
 * Gives code outside the package a way to build a RangeMover from its three collaborators.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.data.actions.tasks.changes.ChangeQueue;

public final class RangeMoverFactory {
  public static RangeMover newRangeMover(FileCreateAction creator, FileSyncAction syncer, ChangeQueue taskQueue) {
    return new RangeMover(creator, syncer, taskQueue);
  }
}
