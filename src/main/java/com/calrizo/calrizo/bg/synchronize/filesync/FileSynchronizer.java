package com.calrizo.calrizo.bg.synchronize.filesync;

import com.calrizo.calrizo.common.sync.BaseSynchronizer;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.files.sync.RangeDeleteAction;
import com.calrizo.calrizo.files.sync.RangeMoveAction;
import com.calrizo.calrizo.files.sync.RangeRenameAction;
import com.calrizo.calrizo.domain.interactors.filesync.SyncEvent;
import com.calrizo.calrizo.files.sync.SyncRange;
import com.calrizo.calrizo.files.create.FileCreator;
import com.calrizo.calrizo.files.create.PendingFile;
import com.calrizo.calrizo.files.download.DownloadRequest;
import com.calrizo.calrizo.files.download.FileDownloader;
import com.calrizo.calrizo.domain.interactors.moduledata.ModuleSyncer;
import com.calrizo.calrizo.di.adapters.Label;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeRequest;
import com.calrizo.calrizo.d.i.g.nodefetch.NodeFetchUseCase;
import com.calrizo.calrizo.data.actions.tasks.progress.SyncProgressListener;
import com.calrizo.calrizo.domain.interactor.files.filerename.FileRenameRequest;
import com.calrizo.calrizo.domain.interactors.remote.rename.RenameTarget;
import com.calrizo.calrizo.domain.interactors.modules.RootNodeProvider;
import com.calrizo.calrizo.domain.interactors.modules.SectionInfoProvider;
import com.calrizo.calrizo.domain.interactors.modules.SectionSyncer;
import com.calrizo.calrizo.domain.interactors.modules.FileMetadataStore;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.data.settings.SharedPreferencesAppSettings;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.network.exceptions.NoEncryptionPermissionError;
import com.calrizo.calrizo.network.models.FileMetadataResponse;
import com.calrizo.calrizo.network.models.NodeResponse;
import com.calrizo.calrizo.network.models.SectionInfoResponse;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.calrizo.file2.FileUtils;
import com.calrizo.raumgestalter.R;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Synchronizer for modules
 *
 */
public class FileSynchronizer extends BaseSynchronizer implements FileSyncListView, SyncProgressListener {
    /**
     * the manager to fetch nodes
     */
    private final NodeFetcher nodeApi;
    /**
     * the fetch node use case
     */
    private final NodeFetchUseCase nodeFetcher;
    /**
     * the sync bus
     */
    private final RangeMoveAction rangeMover;
    /**
     * the event bus
     */
    private final RangeRenameAction rangeRenamer;
    /**
     * the delete bus
     */
    private final RangeDeleteAction rangeDeleter;
    /**
     * the info fetcher
     */
    private final SectionInfoProvider sectionInfoFetcher;
    /**
     * the response fetcher
     */
    private final RootNodeProvider nodeResponseFetcher;
    /**
     * the rename target
     */
    private final RenameTarget renameTarget;
    /**
     * the root directory
     */
    private final File rootDir;
    /**
     * the progress view
     */
    private final FileSyncProgressView view;
    /**
     * the file downloader
     */
    private final FileDownloader downloader;
    /**
     * the local file downloader
     */
    private final com.calrizo.calrizo.file.download.FileDownloader localDownloader;
    /**
     * the file creator
     */
    private final FileCreator fileCreator;
    /**
     * the section writer
     */
    private final FileMetadataStore fileMetadataStore;
    /**
     * the module syncer
     */
    private final ModuleSyncer moduleSyncer;
    /**
     * the section reader
     */
    private final SectionSyncer sectionSyncer;
    /**
     * the app settings for
     * showing the sync status
     */
    private AppSettings settings;
    /**
     * the current sync state
     */
    private int syncState;

    /**
     * Constructor
     */
    FileSynchronizer(FileSyncProgressView view,
                     AppSettings settings,
                     NodeFetcher nodeApi,
                     NodeFetchUseCase nodeFetcher,
                     RangeMoveAction rangeMover,
                     RangeRenameAction rangeRenamer,
                     RangeDeleteAction rangeDeleter,
                     SectionInfoProvider sectionInfoFetcher,
                     RootNodeProvider nodeResponseFetcher,
                     RenameTarget renameTarget,
                     FileDownloader downloader,
                     com.calrizo.calrizo.file.download.FileDownloader localDownloader,
                     FileCreator fileCreator,
                     FileMetadataStore fileMetadataStore,
                     ModuleSyncer moduleSyncer,
                     SectionSyncer sectionSyncer,
                     File rootDir) {
        this.view = view;
        this.settings = settings;
        this.nodeApi = nodeApi;
        this.nodeFetcher = nodeFetcher;
        this.rangeMover = rangeMover;
        this.rangeRenamer = rangeRenamer;
        this.rangeDeleter = rangeDeleter;
        this.sectionInfoFetcher = sectionInfoFetcher;
        this.nodeResponseFetcher = nodeResponseFetcher;
        this.renameTarget = renameTarget;
        this.downloader = downloader;
        this.localDownloader = localDownloader;
        this.fileCreator = fileCreator;
        this.fileMetadataStore = fileMetadataStore;
        this.moduleSyncer = moduleSyncer;
        this.sectionSyncer = sectionSyncer;
        this.rangeMover.setResolver(this);
        this.rootDir = rootDir;
    }

    /**
     * Posts a file event.
     *
     * @param moduleId on which module to sync
     * @param nodeId   on which node start to sync at
     * @param tableId  the table type
     * @throws Throwable when an error happens
     */
    private void postFileEvent(Integer moduleId, String nodeId,
                               int tableId) throws Throwable {
        rangeRenamer.execute(new SyncEvent(moduleId, nodeId, tableId));
    }

    /**
     * Fetches the root node of the given module.
     *
     * @param moduleId to fetch the node for
     * @param tableId  table identifier
     * @return the node response
     * @throws Throwable on any error
     */
    private NodeResponse fetchNode(int moduleId, int tableId)
            throws Throwable {
        return nodeApi.execute(new NodeRequest(moduleId, tableId));
    }

    /**
     * Deletes files, which no longer be in the module.
     *
     * @param moduleId to remove modules for
     */
    private void deleteStaleFiles(int moduleId,
                                  int sectionId,
                                  String nodeId,
                                  int tableId) {
        FilePathDb realmUtils = RealmQueries.getFilePathDb();
        String path = rootDir.getAbsolutePath();
        /*
         * generate the path
         */
        if (tableId == 4) {
            // The table-to-path rules match syncNode: 4 uses the module group path, 2 the shared
            // path, 3 the general group path and any other value the module path. Keep both copies
            // in step, or the cleanup scans a different directory than the one that was synced.
            int groupId = RealmQueries.getGroup(moduleId).getModuleId();
            path += realmUtils.getModuleGroupPath(groupId, moduleId);
        } else {
            path += tableId == 2 ?
                    realmUtils.getSharedPathForModule(moduleId) :
                    tableId == 3 ?
                            realmUtils.getGenGroupPath(moduleId) :
                            realmUtils.getPathForModule(moduleId);
        }
        /*
         * if sectioned module
         */
        if (sectionId > -1) {
            /*
             * check if the section id exists
             */
            SectionInfoDb info = RealmQueries.getSectionInfo(sectionId);
            if (info != null) {
                // The section path replaces the module path rather than extending it, so a
                // sectioned module scans only that section's directory. Without a stored section
                // info, the module path is scanned.
                path = rootDir.getAbsolutePath() +
                        realmUtils.getPathForSectionedModule(moduleId,
                                info.getName());
            }
        }
        /*
         * setup for every file to delete
         */
        for (File absoluteFile : FileUtils.listFiles(path, true)) {
            try {
                // A file on disk with no matching record is removed at once.
                FileModel fileDb = RealmQueries.getFileByPath(absoluteFile.getAbsolutePath());
                if (fileDb == null) {
                    FileUtils.deleteAndCount(absoluteFile);
                    continue;
                }
                /*
                 * if deleted by the view
                 */
                if (fileDb.getFileStatus() == 5) {
                    // Status 5 is set back to 1 and written, and the file itself is kept.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        if (!realm.isInTransaction())
                            realm.beginTransaction();
                        fileDb.setFileStatus(1);
                        realm.copyToRealmOrUpdate(fileDb);
                        realm.commitTransaction();
                    }
                }
            } catch (Throwable ex) {
                // A failing file is logged and reported, and the scan goes on with the next one.
                Timber.e(ex, "Failed to delete a file. [File -> '%s']", absoluteFile);
                view.onError(ex);
            }
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<FileModel> query = realm.where(FileModel.class);
            query.equalTo(RealmQueries.getBelongsToField(tableId), moduleId);
            query.equalTo("tableId", tableId);
            RealmResults<FileModel> fileModels = query.findAll();
            // Iterating a copy keeps the loop independent of the records deleted inside it.
            List<FileModel> filesList = new ArrayList<>(fileModels);
            /*
             * loop through every file
             */
            for (FileModel model : filesList) {
                /*
                 * of type node to be deleted
                 */
                if ((RealmQueries.getFileById(model.getParentId()) == null &&
                        !nodeId.equals(model.getParentId())) &&
                        (sectionId > -1 ?
                                RealmQueries.getSectionRoot(model.getParentId()) == null : true)) {
                    // Reached for a record whose parent is not a stored file and not the sync root
                    // nodeId, and, in a sectioned module, not a section root either. With
                    // sectionId -1, a record whose parent id matches no stored file and differs
                    // from nodeId is removed.
                    if (!realm.isInTransaction())
                        realm.beginTransaction();
                    // The path is read before deleteFromRealm, because a deleted Realm object can
                    // no longer be read. The file on disk is removed only after its record.
                    String filePath = model.getAbsoluteFilePath();
                    FileModel managedModel = model;
                    if (!model.isManaged())
                        managedModel = realm.copyToRealmOrUpdate(model);
                    managedModel.deleteFromRealm();
                    realm.commitTransaction();
                    FileUtils.deleteRecursively(filePath);
                }
            }
        }
    }

    /**
     * Main syncing of a single node.
     *
     * @param moduleId            on which module to sync
     * @param askUserForConflicts ask user for conflicts during file sync
     * @param tableId             which table type (shared, group...)
     */
    private void syncNode(final int moduleId, final boolean askUserForConflicts,
                          int tableId) {
        // The order is: fetch the root node, build and create the local directory, post the start
        // and file events, then fetch and sync the children. Any error is logged and reported to
        // the view, and onSyncComplete is then skipped.
        try {
            /*
             * start sync
             */
            view.onSyncStart();
            view.updateProgress(-1, -1, view.getContext()
                    .getString(R.string.fetching_data_from_server));
            /*
             * the database path
             */
            FilePathDb realmUtils = RealmQueries.getFilePathDb();
            /*
             * fetch node
             */
            NodeResponse rootNode = fetchNode(moduleId, tableId);
            if (rootNode == null) {
                // A null node response ends this sync through the catch below.
                throw new Throwable("Node response is null");
            }
            final String nodeId = rootNode.getNodeId();
            /*
             * the path
             */
            String path = rootDir.getAbsolutePath();
            /*
             * generate the path
             */
            if (tableId == 4) {
                int groupId = RealmQueries.getGroup(moduleId).getModuleId();
                path += realmUtils.getModuleGroupPath(groupId, moduleId);
            }
            /*
             * generate the path
             */
            else {
                path += tableId == 2 ?
                        realmUtils.getSharedPathForModule(moduleId) :
                        tableId == 3 ?
                                realmUtils.getGenGroupPath(moduleId) :
                                realmUtils
                                        .getPathForModule(moduleId);
            }
            /*
             * create mandatory parent directories
             */
            new File(path).mkdirs();
            /*
             * then post sync event
             */
            postStartEvent(moduleId, nodeId, tableId);
            /*
             * post file event
             */
            postFileEvent(moduleId, nodeId, tableId);
            /*
             * the sync nodes
             */
            List<NodeResponse> nodes = nodeFetcher
                    .execute(new Label(moduleId, nodeId)).getNodeResponses();
            /*
             * sync nodes in given path
             */
            syncNodesInPath(nodes, moduleId, nodeId, path,
                    askUserForConflicts, tableId);
            /*
             * sync complete
             */
            view.onSyncComplete();
        } catch (Throwable e) {
            Timber.e(e, "Error syncing");
            view.onError(e);
        }
    }

    /**
     * Method for syncing a sectioned module.
     *
     * @param moduleId            to sync module information for
     * @param askUserForConflicts ask user for conflicts during file sync
     * @param tableId             which table type (shared, group...)
     */
    private void syncSections(final int moduleId,
                              final boolean askUserForConflicts,
                              int tableId) {
        // All section infos are saved first, then each section's nodes are synced, and
        // cleanupSections runs last with the full fetched list. A null response, or any exception
        // thrown outside syncNodes, skips both the cleanup and the completion call.
        try {
            /*
             * start sync
             */
            view.onSyncStart();
            view.updateProgress(-1, -1, view.getContext()
                    .getString(R.string.fetching_data_from_server));
            /*
             * the section response
             */
            List<SectionInfoResponse> list = sectionInfoFetcher.getSectionInfos(moduleId);
            if (list == null)
                throw new Throwable("Section info response is null");
            /*
             * write section information
             */
            for (SectionInfoResponse response : list) {
                // Saved with false here. syncSectionNodes saves the section info carried by each
                // node again, with true.
                storeSectionInfo(fileMetadataStore, sectionSyncer,
                        response, false);
            }
            /*
             * sync any nodes under sections
             */
            NodeResponse nodeResponse = nodeResponseFetcher.getRootNode(moduleId);
            if (nodeResponse == null)
                throw new Throwable("Node response is null");
            syncSectionNodes(moduleId, nodeResponse.getNodeResponses(),
                    askUserForConflicts, tableId);
            /*
             * cleanup
             */
            cleanupSections(moduleId, list);
            /*
             * sync complete
             */
            view.onSyncComplete();
        } catch (Throwable e) {
            Timber.e(e, "Error syncing");
            view.onError(e);
        }
    }

    /**
     * Sync nodes under sections.
     *
     * @param moduleId            on which to map root ids to
     * @param syncingNodes        the nodes
     * @param askUserForConflicts ask user for conflicts during file sync
     * @param tableId             which table type (shared, group...)
     * @return a list of fetched sections
     * @throws Throwable on any error
     */
    private List<SectionInfoResponse> syncSectionNodes(int moduleId,
                                                       List<NodeResponse> syncingNodes,
                                                       boolean askUserForConflicts,
                                                       int tableId) throws Throwable {
        /*
         * create the list for the section info responses
         */
        List<SectionInfoResponse> list = new ArrayList<>();
        /*
         * database reference
         */
        try (Realm realm = Realm.getDefaultInstance()) {
            /*
             * sync nodes under sections
             */
            for (NodeResponse child : syncingNodes) {
                // Every child must carry metadata with section info. syncNodes reports its own
                // errors, so a section whose files fail does not stop the next section, but an
                // exception thrown in this loop itself does.
                FileMetadataResponse meta = child.getMetadata();
                /*
                 * get the section info
                 */
                SectionInfoResponse sectionInfo = meta.getSectionInfoResponse();
                /*
                 * add to list
                 */
                list.add(sectionInfo);
                /*
                 * write section information
                 */
                storeSectionInfo(fileMetadataStore, sectionSyncer,
                        sectionInfo, true);
                /*
                 * insert into root ids db
                 */
                int sectionId = sectionInfo.getId();
                // The metadata's node id is stored as the section's root and serves as the parent
                // for the events, the child fetch and syncNodes.
                String parentId = meta.getNodeId();
                /*
                 * find the section
                 */
                SectionInfoDb sectionInfoDb = RealmQueries.getSectionInfo(sectionId);
                // A section that was not stored aborts all remaining sections, so their nodes are
                // not synced.
                if (sectionInfoDb == null)
                    throw new Throwable("Section is not added to the database" +
                            " previously");
                /*
                 * start write transaction
                 */
                if (!realm.isInTransaction())
                    realm.beginTransaction();
                /*
                 * insert into db
                 */
                realm.copyToRealmOrUpdate(new ModuleSectionRootIdDb(sectionId, moduleId, parentId));
                /*
                 * finish write transaction
                 */
                realm.commitTransaction();
                // Each section gets its own directory, created before its events are posted and
                // its nodes synced.
                FilePathDb realmUtils = RealmQueries.getFilePathDb();
                /*
                 * generate the path
                 */
                String pathSection = rootDir.getAbsolutePath() +
                        realmUtils.getPathForSectionedModule(moduleId,
                                sectionInfoDb.getName());
                new File(pathSection).mkdirs();
                /*
                 * then post sync event
                 */
                postStartEvent(moduleId, parentId, tableId);
                /*
                 * post file event
                 */
                postFileEvent(moduleId, parentId, tableId);
                /*
                 * the sync nodes
                 */
                List<NodeResponse> nodes = nodeFetcher
                        .execute(new Label(moduleId, parentId)).getNodeResponses();
                /*
                 * sync nodes in given path
                 */
                syncNodes(nodes, moduleId, sectionId, parentId,
                        pathSection, askUserForConflicts, tableId);
            }
        }
        /*
         * return the list
         */
        return list;
    }

    /**
     * Syncs given nodes at the given location.
     *
     * @param syncingNode         the remote node
     * @param moduleId            the module id
     * @param parentNodeId        the parent node
     * @param absoluteSourcePath  the local backing path
     * @param askUserForConflicts ask user for conflicts during file sync
     * @param tableId             which table type (shared, group...)
     * @throws Throwable on any error
     */
    private void syncLocalCopy(NodeResponse syncingNode,
                               int moduleId, String parentNodeId,
                               String absoluteSourcePath,
                               boolean askUserForConflicts,
                               int tableId) throws Throwable {
        /*
         * database reference
         */
        try(Realm realm = Realm.getDefaultInstance()){
            /*
             * if we have a folder, we need to take care, to sync the child nodes!
             * else set the progress
             */
            if(!"folder".equals(syncingNode.getMetadata().getType())){
                // Folders report no progress line; the files below them do.
                view.updateProgress(-1, -1,
                        syncingNode.getMetadata().getName());
            }
            /*
             * fetch the node
             */
            FileMetadataResponse metadata = syncingNode.getMetadata();
            FileModel remoteFile = new FileModel(metadata);
            // since the file exists, try to check, whether a local copy exists
            FileModel localFile;
            RealmQuery<FileModel> query = realm.where(FileModel.class);
            query.equalTo(RealmQueries.getBelongsToField(tableId), moduleId);
            query.beginGroup();
            query.equalTo("id", remoteFile.getId());
            query.or();
            query.equalTo("alfrescoId", remoteFile.getId());
            query.endGroup();
            localFile = query.findFirst();
            // A local record with status 7 skips this node entirely, and for a folder also every
            // node below it.
            if ((localFile != null) && (localFile.getFileStatus() == 7)) return;
            // syncState is one field shared across the recursion and with showCount, so it is
            // reset for each node. 1 is the default, which leads to a normal download.
            syncState = 1;
            String absoluteFilePath = absoluteSourcePath + syncingNode
                    .getMetadata().getName();
            // The name comes from the server and is appended to the parent path. A name that
            // resolves outside the parent, for example one containing .., is skipped before
            // anything is written.
            if (!isInsideDirectory(absoluteSourcePath, absoluteFilePath)) {
                Timber.w("Skipping node outside of its parent directory. [Name -> '%s']",
                        syncingNode.getMetadata().getName());
                return;
            }
            // a local copy exists, so check the timestamp
            if (localFile != null) {
                // With stored time S, remote time R and local change L: S == R and S < L gives
                // state 0, handled by localDownloader; S < R and S < L is a conflict; anything
                // else keeps state 1. For example, S=100, R=100, L=120 gives 0; S=100, R=110,
                // L=120 is a conflict; S=100, R=110, L=90 stays 1.
                Date storedModifiedAt = localFile.getModifiedAt();
                Date modificationLocally = localFile.getLocalModifiedAt();
                // check, if the local copy is still up-to-date locally
                if ((storedModifiedAt.compareTo(remoteFile.getModifiedAt()) == 0) &&
                        (storedModifiedAt.compareTo(modificationLocally) < 0)) {
                    syncState = 0;
                    // check, whether both the remote and the local copy changed
                } else if ((storedModifiedAt.compareTo(remoteFile.getModifiedAt()) < 0) &&
                        (storedModifiedAt.compareTo(modificationLocally) < 0)) {
                    // With askUserForConflicts false, the view is notified and this thread blocks.
                    // With true, the conflict becomes state 6 without asking.
                    if (!askUserForConflicts) {
                        syncState = 5;
                        view.onFileSynced(localFile);
                        // wait for the user to choose an action
                        Timber.d("Conflict");
                        // Polls every 300 ms until showCount or showEmpty sets another state, and
                        // that value then picks the branch below. There is no timeout, and an
                        // interrupt ends this node through the catch below.
                        while (syncState == 5) {
                            Thread.sleep(300);
                        }
                    } else {
                        syncState = 6;
                    }
                }
            }
            // copy starts as the local record, so states that download nothing still reach the
            // adapter check below.
            FileModel copy = localFile;
            // States 2, 3 and 4 are only set through showCount. A value without a case downloads
            // nothing.
            switch (syncState) {
                // States 1 and 2 allow a missing local record, as for a file that is new on the
                // server.
                case 1:
                case 2:
                    /*
                     * if a local copy exists...
                     */
                    if(localFile != null) {
                        /*
                         * refetch if required
                         */
                        localFile = localFile.isManaged() ? realm.copyFromRealm(localFile) : localFile;
                    }
                    /*
                     * download the file to the path
                     */
                    copy = downloader.execute(new DownloadRequest(localFile,
                            remoteFile, parentNodeId, absoluteSourcePath,
                            absoluteFilePath, tableId, moduleId,
                            RealmQueries.getAdapterId(moduleId, tableId)));
                    // Later steps follow the path the downloader returns, so a folder is created
                    // and its children are synced there.
                    absoluteFilePath = copy.getAbsoluteFilePath();
                    break;
                // States 0 and 3 expect an existing local record.
                case 0:
                case 3:
                    /*
                     * refetch if required
                     */
                    localFile = localFile.isManaged() ? realm.copyFromRealm(localFile) : localFile;
                    /*
                     * download the file to the path
                     */
                    copy = localDownloader.execute(new DownloadRequest(localFile,
                            remoteFile, parentNodeId, absoluteSourcePath,
                            absoluteFilePath, tableId, moduleId,
                            RealmQueries.getAdapterId(moduleId, tableId)));
                    absoluteFilePath = copy.getAbsoluteFilePath();
                    break;
                case 4:
                    // State 4 first hands the local file to fileCreator and then downloads the
                    // remote file, as state 1 does.
                    fileCreator.execute(new PendingFile(moduleId, parentNodeId,
                            localFile.getName(),
                            new File(localFile.getAbsoluteFilePath()), absoluteSourcePath, tableId));
                    if(localFile.isManaged())
                        localFile = realm.copyFromRealm(localFile);
                    copy = downloader.execute(new DownloadRequest(localFile,
                            remoteFile, parentNodeId, absoluteSourcePath,
                            absoluteFilePath, tableId, moduleId,
                            RealmQueries.getAdapterId(moduleId, tableId)));
                    absoluteFilePath = copy.getAbsoluteFilePath();
                    break;
                case 6:
                    // State 6 downloads nothing; the local record gets status 4 and is written.
                    if (!realm.isInTransaction()) {
                        realm.beginTransaction();
                    }
                    localFile.setFileStatus(4);
                    realm.insertOrUpdate(localFile);
                    realm.commitTransaction();
                    break;
            }
            /*
             * check if the local copy already exists and update the adapter IDs
             * if it does
             */
            if(copy != null){
                // Runs only when a record with copy's id and adapter id is found. That record then
                // takes the adapter id for this module and table.
                if (RealmQueries.getFileByIdAndAdapter(copy.getId(), copy.getAdapterId()) != null) {
                    if (!realm.isInTransaction())
                        realm.beginTransaction();
                    copy.setAdapterId(RealmQueries.getAdapterId(moduleId, tableId));
                    realm.copyToRealmOrUpdate(copy);
                    realm.commitTransaction();
                }
            }
            //create folder also explicit
            if ("folder".equals(syncingNode.getMetadata().getType())) {
                // The folder is created even when it has no children, so empty remote folders also
                // exist locally.
                new File(absoluteFilePath).mkdirs();
                /*
                 * then sync child nodes, if they exist!
                 */
                if (!FileListUtils.isEmptyCollection(syncingNode.getNodeResponses())) {
                    for (NodeResponse child : syncingNode.getNodeResponses()) {
                        // Children get this folder's node id as their parent and its path plus a
                        // separator as their source path, so their names are appended to a
                        // directory path.
                        syncLocalCopy(child, moduleId, syncingNode
                                .getNodeId(), absoluteFilePath + File.separator,
                                askUserForConflicts, tableId);
                    }
                }
            }
        } catch(Throwable ex){
            // Folder errors are rethrown, which stops the enclosing loop and rises through every
            // parent folder into syncNodes. A file error ends here, and its siblings are still
            // synced.
            Timber.e(ex, "Error fixing local copies");
            /*
             * break, if its a folder, else just ignore this
             * file!
             */
            if("folder".equals(syncingNode.getMetadata().getType()))
                throw new Throwable(ex);
            /*
             * add for recovery if not a folder and not
             * marked yet
             */
            if(!RealmQueries.isNodeMarked(syncingNode.getNodeId())) {
                // Unless isNodeMarked already reports the node, it is handed to renameTarget with
                // 9 and a permission error is reported.
                renameTarget.execute(new FileRenameRequest(syncingNode
                        .getNodeId(), moduleId, 9,
                        tableId));
                view.onError(new NoEncryptionPermissionError(
                        "you_have_no_permission_to_access"));
            }
        }
    }

    /**
     * Checks whether the given path lies inside the given directory.
     *
     * @param directory the parent directory
     * @param path      the path to check
     * @return true, if the path is located below the directory
     * @throws IOException if a path cannot be resolved
     */
    private boolean isInsideDirectory(String directory, String path) throws IOException {
        // Both paths are canonicalized, which resolves . and .. segments. For the directory /r/a:
        // /r/a/x passes; /r/a/../b becomes /r/b and fails; /r/ab fails the prefix /r/a/; /r/a
        // itself fails the length check, so an empty name is rejected.
        String base = new File(directory).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix) && target.length() > prefix.length();
    }

    /**
     * Posts a cleanup event.
     *
     * @param moduleId which moduleId
     * @param nodeId   on which node start to sync at
     * @param tableId  the table type
     * @throws Throwable when an error happens
     */
    private void postCleanupEvent(Integer moduleId, String nodeId,
                                  int tableId) throws Throwable {
        rangeDeleter.execute(new SyncRange(moduleId, nodeId, tableId));
    }


    /**
     * Syncs node data.
     *
     * @param children            nodes, which should be synced
     * @param moduleId            on which module the nodes should be synced
     * @param sectionId           on which section of the module the nodes should be synced
     * @param parentNode          the parent node
     * @param absoluteSourcePath  the local backing path
     * @param askUserForConflicts ask user for conflicts during file sync
     * @param tableId             which table type (shared, group...)
     */
    private void syncNodes(List<NodeResponse> children,
                           Integer moduleId, int sectionId,
                           String parentNode,
                           String absoluteSourcePath,
                           boolean askUserForConflicts,
                           int tableId) {
        // Cleanup runs only after every child was handled: the cleanup event, then storeNodes,
        // then deleteStaleFiles. A folder error thrown by syncLocalCopy skips all three for this
        // parent, so nothing is deleted after an incomplete pass.
        try {
            for (NodeResponse child : children) {
                syncLocalCopy(child, moduleId, parentNode, absoluteSourcePath,
                        askUserForConflicts, tableId);
            }
            view.updateProgress(-1, -1, view
                    .getContext().getString(R.string.cleanup));
            postCleanupEvent(moduleId, parentNode, tableId);
            storeNodes(children, moduleId, parentNode, true, tableId);
            deleteStaleFiles(moduleId, sectionId, parentNode, tableId);
        } catch (Throwable e) {
            Timber.e(e, "Error");
            view.onError(e);
        }
    }

    /**
     * Syncs nodes at a certain path with the associated local directory.
     *
     * @param children            the child nodes
     * @param moduleId            the module id
     * @param parentNodeId        the parent node
     * @param absoluteSourcePath  the parent source path
     * @param askUserForConflicts ask user for conflicts during file sync
     * @param tableId             which table type (shared, group...)
     */
    private void syncNodesInPath(List<NodeResponse> children, Integer moduleId,
                                 String parentNodeId, String absoluteSourcePath,
                                 boolean askUserForConflicts, int tableId) {
        // sectionId -1 makes deleteStaleFiles use the module path and skip the section root check.
        syncNodes(children, moduleId, -1, parentNodeId, absoluteSourcePath
                , askUserForConflicts, tableId);
    }

    /**
     * Posts the synchronization.
     *
     * @param moduleId on which module to sync
     * @param nodeId   on which node start to sync at
     * @param tableId  the table type
     * @throws Throwable when an error happens
     */
    private void postStartEvent(Integer moduleId, String nodeId,
                                int tableId) throws Throwable {
        rangeMover.execute(new SyncEvent(moduleId, nodeId, tableId));
    }


    /**
     * Without injected settings, SharedPreferencesAppSettings on the view's context is created
     * once and then reused by showError.
     */
    @Override
    public void showLoading() {
        /*
         * if progress dialog not there
         */
        if(settings == null){
            /*
             * use shared preferences
             */
            settings = new SharedPreferencesAppSettings(view.getContext());
        }
        /*
         * in any case mark as syncing
         */
        settings.edit(a -> a.setInSync(true));
    }

    @Override
    public void showEmpty() {
        // Only a pending conflict (state 5) is turned into 6, which ends the wait in syncLocalCopy
        // and marks the file with status 4. In any other state this does nothing.
        if (syncState == 5) {
            showCount(6);
        }
    }

    @Override
    public void showFiles(List<FileModel> data, int moduleId,
                          String absoluteSourcePath,
                          boolean askUserForConflicts, int tableId) {
        /*
         * sync not started
         */
        try {
            // syncNode and syncSections catch their own errors, so this method reaches
            // onSyncComplete even after they reported one. On success, the view sees onSyncStart
            // and onSyncComplete twice.
            view.onSyncStart();
            view.updateProgress(-1, -1, view
                    .getContext().getString(R.string.fetching_data_from_server));
            /*
             * if group
             */
            if (tableId == 3) {
                /*
                 * if general group
                 */
                syncNode(moduleId, askUserForConflicts, tableId);
            } else if (tableId == 4) {
                /*
                 * if module group
                 */
                syncNode(moduleId, askUserForConflicts, tableId);
            } else {
                /*
                 * if shared or module
                 */
                try {
                    // A failure here is logged, and the file sync still runs.
                    moduleSyncer.syncModule(moduleId);
                } catch (Exception ex) {
                    Timber.e(ex, "Exception on syncing module data");
                }
                /*
                 * check if module sectioned
                 */
                ModuleDb moduleDb = RealmQueries.getModule(moduleId);
                /*
                 * post the cleanup event
                 */
                try {
                    // Errors from the cleanup event are logged at debug level and ignored.
                    // Sections are synced only for table id 1 with a sectioned module; all other
                    // tables use syncNode.
                    postCleanupEvent(moduleId, absoluteSourcePath, tableId);
                } catch (Throwable ex) {
                    Timber.d(ex);
                }
                /*
                 * start the correct syncing method
                 */
                if (moduleDb.isSection() && tableId == 1) {
                    /*
                     * if sectioned module
                     */
                    syncSections(moduleId, askUserForConflicts, tableId);
                } else {
                    /*
                     * else if normal module
                     */
                    syncNode(moduleId, askUserForConflicts, tableId);
                }
            }
            /*
             * complete sync if not done yet
             */
            view.onSyncComplete();
        } catch (Throwable ex) {
            /*
             * post error
             */
            Timber.e(ex, "Error syncing");
            view.onError(ex);
        }
    }

    @Override
    public void onProgress(long current, long total, String msg) {
        view.updateProgress(current, total, msg);
    }

    /**
     * Sets syncState directly. During the conflict wait, this value picks the branch syncLocalCopy
     * takes: 0 or 3 use localDownloader, 1 or 2 use downloader, 4 uses fileCreator then
     * downloader, 6 marks status 4, and 5 keeps waiting.
     */
    @Override
    public void showCount(int count) {
        /*
         * set sync state
         */
        syncState = count;
    }

    /**
     * Clears the syncing flag and records the current time as the last sync, in two separate
     * edits.
     */
    @Override
    public void showError() {
        /*
         * if progress dialog not there
         */
        if(settings == null){
            /*
             * use shared preferences
             */
            settings = new SharedPreferencesAppSettings(view.getContext());
        }
        /*
         * in any case finish progress
         */
        settings.edit(a -> a.setInSync(false));
        /*
         * set last sync millis
         */
        settings.edit(a -> a.setLastSyncMillis(System.currentTimeMillis()));
    }
}
