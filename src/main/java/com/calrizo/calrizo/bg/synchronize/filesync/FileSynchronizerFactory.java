/*
 * Static factory that builds a FileSynchronizer by forwarding seventeen collaborators, unchanged,
 * to its constructor. It holds no state, so each call returns a new synchronizer and calls may
 * come in any order.
 */
package com.calrizo.calrizo.bg.synchronize.filesync;

import com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher;
import com.calrizo.calrizo.d.i.g.nodefetch.NodeFetchUseCase;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.domain.interactors.moduledata.ModuleSyncer;
import com.calrizo.calrizo.domain.interactors.modules.FileMetadataStore;
import com.calrizo.calrizo.domain.interactors.modules.RootNodeProvider;
import com.calrizo.calrizo.domain.interactors.modules.SectionInfoProvider;
import com.calrizo.calrizo.domain.interactors.modules.SectionSyncer;
import com.calrizo.calrizo.domain.interactors.remote.rename.RenameTarget;
import com.calrizo.calrizo.files.create.FileCreator;
import com.calrizo.calrizo.files.download.FileDownloader;
import com.calrizo.calrizo.files.sync.RangeDeleteAction;
import com.calrizo.calrizo.files.sync.RangeMoveAction;
import com.calrizo.calrizo.files.sync.RangeRenameAction;

import java.io.File;

/**
 * Builds a FileSynchronizer for the component, with the constructor's arguments in its order.
 */
public final class FileSynchronizerFactory {

    /**
     * Private so the class is never instantiated; only the static method is used.
     */
    private FileSynchronizerFactory() {
    }

    /**
     * Two different types are named FileDownloader: downloader is the imported files.download one,
     * localDownloader the file.download one, written out in full because the simple name is
     * already taken by the import.
     */
    public static FileSynchronizer create(FileSyncProgressView view, AppSettings settings, NodeFetcher nodeApi,
                                          NodeFetchUseCase nodeFetcher, RangeMoveAction rangeMover, RangeRenameAction rangeRenamer,
                                          RangeDeleteAction rangeDeleter, SectionInfoProvider sectionInfoFetcher,
                                          RootNodeProvider nodeResponseFetcher, RenameTarget renameTarget,
                                          FileDownloader downloader, com.calrizo.calrizo.file.download.FileDownloader localDownloader,
                                          FileCreator fileCreator, FileMetadataStore fileMetadataStore, ModuleSyncer moduleSyncer,
                                          SectionSyncer sectionSyncer, File rootDir) {
        // Each argument passes through in its declared order with no checks, so a null reaches the
        // constructor as is.
        return new FileSynchronizer(view, settings, nodeApi, nodeFetcher, rangeMover, rangeRenamer, rangeDeleter, sectionInfoFetcher,
                nodeResponseFetcher, renameTarget, downloader, localDownloader, fileCreator, fileMetadataStore, moduleSyncer,
                sectionSyncer, rootDir);
    }
}
