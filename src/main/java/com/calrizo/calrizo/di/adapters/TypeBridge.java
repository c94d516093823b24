/*
 * Declares one package-private method per binding, each taking a concrete implementation and
 * returning the same reference typed as its interface; the Route classes in this package call the
 * matching method before running their null check. The class holds no fields, so every instance
 * behaves the same. A null argument comes back as null, because none of these methods checks it;
 * the Route classes reject null themselves.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.deletefile.DeleteFileHandler;
import com.calrizo.calrizo.data.interactors.files.deletefile.DeleteFileUseCase;
import com.calrizo.calrizo.data.interactors.files.fileactions.FileActionsInteractor;
import com.calrizo.calrizo.data.interactors.files.fileactions.FileActionsInteractorImpl;
import com.calrizo.calrizo.d.i.g.filerename.FileRenameDb;
import com.calrizo.calrizo.d.i.g.filerename.FileRenameLookup;
import com.calrizo.calrizo.data.interactors.files.filedetails.FileDetailsInteractor;
import com.calrizo.calrizo.data.interactors.files.filedetails.FileDetailsInteractorImpl;
import com.calrizo.calrizo.data.interactors.files.filedetails.FileDetailsLoader;
import com.calrizo.calrizo.data.interactors.files.filedetails.FileDetailsLoaderImpl;
import com.calrizo.calrizo.data.interactors.files.filelist.FileListInteractor;
import com.calrizo.calrizo.data.interactors.files.filelist.FileListInteractorImpl;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameHandler;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase;
import com.calrizo.calrizo.data.interactors.files.filesync.FileSyncInteractor;
import com.calrizo.calrizo.data.interactors.files.filesync.FileSyncInteractorImpl;
import com.calrizo.calrizo.d.i.g.grouproot.CachedGroupRootIdProvider;
import com.calrizo.calrizo.d.i.g.grouproot.GroupRootIdProvider;
import com.calrizo.calrizo.d.i.g.grouproot.GroupRootIdSyncer;
import com.calrizo.calrizo.d.i.g.grouproot.GroupRootNodeFetcher;
import com.calrizo.calrizo.data.interactors.files.importfile.ImportFileInteractor;
import com.calrizo.calrizo.data.interactors.files.importfile.ImportFileInteractorImpl;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchHandler;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchUseCase;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdLookup;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdUseCase;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeIdDispatcher;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeIdProvider;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeResponseDispatcher;
import com.calrizo.calrizo.d.i.g.nodefetch.NodeFetchHandler;
import com.calrizo.calrizo.d.i.g.nodefetch.NodeFetchUseCase;
import com.calrizo.calrizo.d.i.g.renamefile.RenameFileHandler;
import com.calrizo.calrizo.d.i.g.renamefile.RenameFileUseCase;
import com.calrizo.calrizo.data.interactors.files.repository.FileRepository;
import com.calrizo.calrizo.data.interactors.files.repository.FileRepositoryImpl;
import com.calrizo.calrizo.d.i.g.search.SearchNodesHandler;
import com.calrizo.calrizo.d.i.g.search.SearchNodesUseCase;
import com.calrizo.calrizo.d.i.g.sharedroot.CachedSharedRootIdProvider;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootIdProvider;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootIdSyncer;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootNodeFetcher;
import com.calrizo.calrizo.data.interactors.files.sitenodes.SiteNodeFetcher;
import com.calrizo.calrizo.data.interactors.files.sitenodes.SiteNodeFetcherImpl;
import com.calrizo.calrizo.data.interactors.files.sitenodes.SiteNodeIdProvider;
import com.calrizo.calrizo.data.interactors.files.sitenodes.SiteNodeIdProviderImpl;

// Exposes each implementation as the interface it is bound to.
public class TypeBridge {

    /**
     * Called by RouteFileRenameLookup; this compiles only while FileRenameDb implements
     * FileRenameLookup.
     */
    FileRenameLookup asFileRenameLookup(FileRenameDb impl) {
        return impl;
    }

    /**
     * Called by RouteFileActionsInteractor; the return is an implicit widening of the same
     * reference.
     */
    FileActionsInteractor asFileActionsInteractor(FileActionsInteractorImpl impl) {
        return impl;
    }

    /**
     * Called by RouteFileListInteractor; no conversion happens, only the static type changes.
     */
    FileListInteractor asFileListInteractor(FileListInteractorImpl impl) {
        return impl;
    }

    /**
     * Called by RouteFileRepository; the compiler rejects this line if FileRepositoryImpl stops
     * implementing FileRepository.
     */
    FileRepository asFileRepository(FileRepositoryImpl impl) {
        return impl;
    }

    /**
     * Called by RouteDeleteFileUseCase; DeleteFileHandler must implement DeleteFileUseCase for
     * this to compile.
     */
    DeleteFileUseCase asDeleteFileUseCase(DeleteFileHandler impl) {
        return impl;
    }

    /**
     * Called by RouteFileDetailsInteractor; the same object comes back, typed as the interface.
     */
    FileDetailsInteractor asFileDetailsInteractor(FileDetailsInteractorImpl impl) {
        return impl;
    }

    /**
     * Called by RouteFileDetailsLoader; keeps FileDetailsLoaderImpl assignable to
     * FileDetailsLoader at compile time.
     */
    FileDetailsLoader asFileDetailsLoader(FileDetailsLoaderImpl impl) {
        return impl;
    }

    /**
     * Called by RouteGroupRootNodeFetcher; GroupRootIdSyncer is exposed as a GroupRootNodeFetcher.
     */
    GroupRootNodeFetcher asGroupRootNodeFetcher(GroupRootIdSyncer impl) {
        return impl;
    }

    /**
     * Called by RouteImport; the method name differs from the interface name, so search by
     * asImport.
     */
    ImportFileInteractor asImport(ImportFileInteractorImpl impl) {
        return impl;
    }

    /**
     * Called by RouteSharedRootNodeFetcher; SharedRootIdSyncer must implement
     * SharedRootNodeFetcher to compile.
     */
    SharedRootNodeFetcher asSharedRootNodeFetcher(SharedRootIdSyncer impl) {
        return impl;
    }

    /**
     * Called by RouteSharedRootIdProvider; returns the cached provider unchanged, typed as
     * SharedRootIdProvider.
     */
    SharedRootIdProvider asSharedRootIdProvider(CachedSharedRootIdProvider impl) {
        return impl;
    }

    /**
     * Called by RouteGroupRootIdProvider; returns the cached provider unchanged, typed as
     * GroupRootIdProvider.
     */
    GroupRootIdProvider asGroupRootIdProvider(CachedGroupRootIdProvider impl) {
        return impl;
    }

    /**
     * Called by RouteModuleRootIdUseCase; ModuleRootIdLookup must implement ModuleRootIdUseCase
     * for this to compile.
     */
    ModuleRootIdUseCase asModuleRootIdUseCase(ModuleRootIdLookup impl) {
        return impl;
    }

    /**
     * Called by RouteFileRenameUseCase; the two rename bindings are separate methods because their
     * types are unrelated.
     */
    FileRenameUseCase asFileRenameUseCase(FileRenameHandler impl) {
        return impl;
    }

    /**
     * Called by RouteRenameFileUseCase; RenameFileHandler is exposed as a RenameFileUseCase.
     */
    RenameFileUseCase asRenameFileUseCase(RenameFileHandler impl) {
        return impl;
    }

    /**
     * Called by RouteModuleRootIdFetchUseCase; the handler is widened to the fetch use-case
     * interface.
     */
    ModuleRootIdFetchUseCase asModuleRootIdFetchUseCase(ModuleRootIdFetchHandler impl) {
        return impl;
    }

    /**
     * Called by RouteNodeFetcher; NodeResponseDispatcher must implement NodeFetcher for this to
     * compile.
     */
    NodeFetcher asNodeFetcher(NodeResponseDispatcher impl) {
        return impl;
    }

    /**
     * Called by RouteNodeIdProvider; NodeIdDispatcher is returned as a NodeIdProvider.
     */
    NodeIdProvider asNodeIdProvider(NodeIdDispatcher impl) {
        return impl;
    }

    /**
     * Called by RouteSearchNodesUseCase; the same handler reference comes back as the use-case
     * type.
     */
    SearchNodesUseCase asSearchNodesUseCase(SearchNodesHandler impl) {
        return impl;
    }

    /**
     * Called by RouteSiteNodeFetcher; SiteNodeFetcherImpl must implement SiteNodeFetcher for this
     * to compile.
     */
    SiteNodeFetcher asSiteNodeFetcher(SiteNodeFetcherImpl impl) {
        return impl;
    }

    /**
     * Called by RouteSiteNodeIdProvider; the implementation is widened to SiteNodeIdProvider.
     */
    SiteNodeIdProvider asSiteNodeIdProvider(SiteNodeIdProviderImpl impl) {
        return impl;
    }

    /**
     * Called by RouteNodeFetchUseCase; NodeFetchHandler is exposed as a NodeFetchUseCase.
     */
    NodeFetchUseCase asNodeFetchUseCase(NodeFetchHandler impl) {
        return impl;
    }

    /**
     * Called by RouteFileSyncInteractor; FileSyncInteractorImpl must implement FileSyncInteractor
     * for this to compile.
     */
    FileSyncInteractor asFileSyncInteractor(FileSyncInteractorImpl impl) {
        return impl;
    }
}
