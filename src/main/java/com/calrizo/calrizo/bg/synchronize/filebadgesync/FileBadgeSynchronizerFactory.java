/*
 * Builds a FileBadgeSynchronizer from its collaborators and returns the concrete type. Because its
 * constructor is package-private, code outside this package gets an instance through create.
 * Arguments pass through in order; nodeFetcher serves the first root-id lookup and nodeService
 * fetches subtrees.
 */
package com.calrizo.calrizo.bg.synchronize.filebadgesync;

import com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher;
import com.calrizo.calrizo.d.i.g.nodefetch.NodeFetchUseCase;
import com.calrizo.calrizo.domain.interactors.files.status.FileStatusUpdater;
import com.calrizo.calrizo.domain.interactors.moduledata.ModuleSyncer;
import com.calrizo.calrizo.domain.interactors.modules.FileMetadataStore;
import com.calrizo.calrizo.domain.interactors.modules.RootNodeProvider;
import com.calrizo.calrizo.domain.interactors.modules.SectionInfoProvider;
import com.calrizo.calrizo.domain.interactors.modules.SectionSyncer;
import com.calrizo.calrizo.data.settings.AppSettings;

import java.io.File;

public final class FileBadgeSynchronizerFactory {
  public static FileBadgeSynchronizer create(FileBadgeSyncCallback callback, NodeFetchUseCase nodeService,
			RootNodeProvider rootNodeProvider, SectionInfoProvider sectionInfoProvider,
			FileStatusUpdater statusUpdater, FileMetadataStore fileMetadataStore, ModuleSyncer moduleSyncer,
			SectionSyncer sectionSyncer, AppSettings settings, NodeFetcher nodeFetcher, File rootDir) {
    return new FileBadgeSynchronizer(callback, nodeService, rootNodeProvider, sectionInfoProvider, statusUpdater, fileMetadataStore, moduleSyncer, sectionSyncer, settings, nodeFetcher, rootDir);
  }
}
