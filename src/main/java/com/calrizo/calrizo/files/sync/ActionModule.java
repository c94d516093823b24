/*
 * Each method takes a concrete action class and returns that same object typed as its interface,
 * so callers depend only on the interface. The Bind…Factory classes call these methods and then
 * return the argument they were given.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.data.actions.sync.children.ChildAction;
import com.calrizo.calrizo.data.actions.sync.children.ChildActionImpl;
import com.calrizo.calrizo.data.actions.sync.create.CreateAction;
import com.calrizo.calrizo.data.actions.sync.create.CreateActionImpl;
import com.calrizo.calrizo.data.actions.sync.download.FileDownloader;
import com.calrizo.calrizo.data.actions.sync.download.FileDownloaderImpl;

// Binds the action implementations to their interfaces
public class ActionModule {

    /**
     * No binding method does anything beyond this upcast, so the object returned is always the
     * argument itself.
     */
    CreateAction bindCreateAction(CreateActionImpl f) {
        return f;
    }

    FileDownloader bindFileDownloader(FileDownloaderImpl f) {
        return f;
    }

    FileSyncAction bindFileSyncer(FileSyncer syncer) {
        return syncer;
    }

    FileCreateAction bindFileCreator(FileCreator creator) {
        return creator;
    }

    RangeRenameAction bindRangeRenamer(RangeRenamer renamer) {
        return renamer;
    }

    RangeMoveAction bindRangeMover(RangeMover renamer) {
        return renamer;
    }

    ChildAction bindChildAction(ChildActionImpl f) {
        return f;
    }

    RangeDeleteAction bindRangeDelete(FileRangeDeleter f) {
        return f;
    }
}
