/*
 * Mirrors a remote tree of file nodes for one object into a local folder under rootDir and records
 * each file in the Realm database with a status code. startSync picks a route by collectionId: a
 * plain tree goes through syncNodeTree, and a sectioned module goes through syncSectionModule,
 * which makes one subfolder per section via syncSections. Both routes end in syncNodes, which
 * calls fixLocalCopy for each node. fixLocalCopy compares stored, remote and local modification
 * dates, writes or updates the FileModel, and recurses into folders. Progress and failures reach
 * the caller only through the listener's onStart, onEnd and onError.
 */
package com.calrizo.calrizo.bg.synchronize.filebadgesync;

import com.calrizo.calrizo.common.sync.BaseSynchronizer;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.domain.database.DatabaseHelper;
import com.calrizo.calrizo.domain.interactors.files.NodeFetchParams;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeRequest;
import com.calrizo.calrizo.d.i.g.nodefetch.NodeFetchUseCase;
import com.calrizo.calrizo.domain.interactors.files.status.FileStatusParams;
import com.calrizo.calrizo.domain.interactors.files.status.FileStatusUpdater;
import com.calrizo.calrizo.domain.interactors.moduledata.ModuleSyncer;
import com.calrizo.calrizo.domain.interactors.modules.FileMetadataStore;
import com.calrizo.calrizo.domain.interactors.modules.RootNodeProvider;
import com.calrizo.calrizo.domain.interactors.modules.SectionInfoProvider;
import com.calrizo.calrizo.domain.interactors.modules.SectionSyncer;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.network.models.FileMetadataResponse;
import com.calrizo.calrizo.network.models.NodeResponse;
import com.calrizo.calrizo.network.models.SectionInfoResponse;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class FileBadgeSynchronizer extends BaseSynchronizer implements FileBadgeSyncTarget {

	private final File rootDir;
	private final RootNodeProvider rootNodeProvider;
	private final SectionInfoProvider sectionInfoProvider;

	/**
	 * Used only for the first lookup, which yields the root node id; nodeService then fetches the
	 * subtree under that id.
	 */
	private final NodeFetcher nodeRequester;
	private final NodeFetchUseCase nodeService;
	private final ModuleSyncer moduleSyncer;
	private final SectionSyncer sectionSyncer;
	private final FileMetadataStore fileMetadataStore;
	private final FileStatusUpdater statusUpdater;
	private final AppSettings settings;

	/**
	 * startSync and the two route methods report through this listener rather than throwing.
	 */
	private final FileBadgeSyncCallback listener;

	/**
	 * Fetches the root node id for the object, picks the local folder from the stored path table,
	 * creates it and syncs the children of a freshly fetched root. Any failure, including a null
	 * response or a missing group record, ends the run with onError instead of onEnd.
	 */
	private void syncNodeTree(int objectId, int collectionId) {
		try {
			listener.onStart();

			FilePathDb filePathDb = DatabaseHelper.getFilePathDb();
			NodeResponse nodeRes = fetchNodeResponse(objectId, collectionId);

			if (nodeRes == null) throw new Throwable("Node response is null");
			String rootNodeId = nodeRes.getNodeId();

			String path;

			if (collectionId == 4) {//is group
				GroupDb groupDb = DatabaseHelper.getGroup(objectId);
				Objects.requireNonNull(groupDb);
				int moduleId = groupDb.getModuleId();

				path  = rootDir.getAbsolutePath() + filePathDb.getModuleGroupPath(moduleId, objectId);

			} else { //every else
				// Collection 2 uses the shared module path, 3 the general group path and anything
				// else the module path; each stored path is appended to rootDir's absolute path.
				path = rootDir.getAbsolutePath()
						+ (collectionId == 2 ? filePathDb.getSharedPathForModule(objectId)
						: collectionId == 3 ? filePathDb.getGenGroupPath(objectId)
						:filePathDb.getPathForModule(objectId));
			}

			// The first response only supplies the id; this second fetch returns the node whose
			// children are synced.
			NodeResponse rootNode = nodeService.execute(new NodeFetchParams(objectId, rootNodeId));
			// mkdirs creates missing parents and just returns false if the folder already exists.
			new File(path).mkdirs();

			syncNodes(rootNode.getNodeResponses(),
					objectId, rootNodeId, path, collectionId);

			listener.onEnd();
		} catch(Throwable t) {
			timber.log.Timber.e(t, "Error syncing");
			listener.onError(t);
		}
	}

	/**
	 * Refreshes module data, stores every section info and then syncs each section's tree. A
	 * failed module refresh is only logged, so the section sync still runs; a null section list or
	 * root node aborts with onError.
	 */
	private void syncSectionModule(int objectId, int collectionId) {
		try {
			listener.onStart();

			try {
				this.moduleSyncer.syncModule(objectId);
			} catch (Exception e) {
				timber.log.Timber.e(e, "Exception on syncing module data");
			}

			List<SectionInfoResponse> sectionInfoList = this.sectionInfoProvider.getSectionInfos(objectId);

			if (sectionInfoList == null) throw new Throwable("Section info response is null");

			for (SectionInfoResponse sectionInfoResponse : sectionInfoList) {
				// These stores happen before syncSections, which stores the info carried on each
				// child node again with the flag set to true.
				storeSectionInfo(this.fileMetadataStore, this.sectionSyncer, sectionInfoResponse, false);
			}

			NodeResponse rootNodeResponse = rootNodeProvider.getRootNode(objectId);

			if (rootNodeResponse == null) throw new Throwable("Node response is null");

			syncSections(objectId, rootNodeResponse.getNodeResponses(), collectionId);

			// Runs only after every section has synced, since any throw from syncSections skips
			// it.
			this.updateModuleSections(objectId, sectionInfoList);

			listener.onEnd();
		} catch(Throwable t) {
			timber.log.Timber.e(t, "Error syncing");
			listener.onError(t);
		}
	}

	/**
	 * Treats each child of the module root as one section: records the section-to-root-node
	 * mapping, builds the section folder from the stored section name and syncs that section's
	 * subtree into it. A section missing from the database, or one whose path resolves outside
	 * rootDir, throws and stops the remaining sections.
	 */
	private void syncSections(int belongsToId, List<NodeResponse> nodeResponses, int collectionId) throws Throwable {
		try (Realm realm = Realm.getDefaultInstance()) {
			for (NodeResponse nodeResponse : nodeResponses) {
				FileMetadataResponse metadataResponse = nodeResponse.getMetadata();

				SectionInfoResponse sectionInfoResponse = metadataResponse.getSectionInfoResponse();
				storeSectionInfo(this.fileMetadataStore, this.sectionSyncer, sectionInfoResponse, true);

				int sectionId = sectionInfoResponse.getId();
				String rootNodeId = metadataResponse.getNodeId();
				SectionInfoDb sectionInfoDb = DatabaseHelper.getSectionInfo(sectionId);

				if (sectionInfoDb != null) {

					// A transaction is opened only if none is active, but it is committed
					// unconditionally right after the write.
					if (!realm.isInTransaction()) {
						realm.beginTransaction();
					}

					realm.copyToRealmOrUpdate(new ModuleSectionRootIdDb(sectionId, belongsToId, rootNodeId));

					realm.commitTransaction();

					FilePathDb filePathDb = DatabaseHelper.getFilePathDb();
					// The section name goes into this path, so the result is checked with isInside
					// before any folder is created.
					String path = rootDir.getAbsolutePath()
							+ filePathDb.getPathForSectionedModule(belongsToId, sectionInfoDb.getName());

					if (!isInside(rootDir, path)) {
						throw new Throwable("Section path is outside of the root directory");
					}

					new File(path).mkdirs();

					NodeResponse sectionRoot = nodeService.execute(new NodeFetchParams(belongsToId, rootNodeId));

					syncNodes(sectionRoot.getNodeResponses(),
							belongsToId,
							rootNodeId,
							path,
							collectionId
					);
				} else {
					throw new Throwable("Section is not added to the database previously");
				}
			}
		}
	}

	private NodeResponse fetchNodeResponse(int refObjectId, int adapterId) throws Throwable {
		return nodeRequester.execute(new NodeRequest(refObjectId, adapterId));
	}

	/**
	 * Reconciles one remote node with its stored FileModel and local file, then recurses into
	 * folders with the folder's own path as the new parent. A failure on a plain file is absorbed
	 * by setting its status to 9 through statusUpdater; a failure on a folder is rethrown so it
	 * propagates up to syncNodes.
	 */
	private void fixLocalCopy(NodeResponse nr, int belongsToId, String parentId, String folderPath, int collectionId) throws Throwable {
		try (Realm realm = Realm.getDefaultInstance()) {

			FileModel remoteFile = new FileModel(nr.getMetadata());

			// The parent id may name a stored record; children may be stored under either its
			// server-relevant id or its local id, so both are searched.
			FileModel remoteParent = DatabaseHelper.getFileModel(parentId);

			String serverParentId;
			String localParentId;

			FileModel localCopy;

			if (remoteParent != null) {
				serverParentId = remoteParent.getServerRelevantId();
				localParentId = remoteParent.getId();
			} else {
				serverParentId = parentId;
				localParentId = parentId;
			}


			// The query narrows to records of this owner and collection whose parent is either
			// form of the parent id and whose id or alternate id equals the remote id; findFirst
			// takes one match if several exist.
			String tableKey = DatabaseHelper.getBelongsToFieldName(collectionId);

			RealmQuery<FileModel> fileModelRealmQuery = realm.where(FileModel.class);

			fileModelRealmQuery.equalTo(tableKey, belongsToId);

			fileModelRealmQuery.equalTo("tableId", collectionId);

			fileModelRealmQuery.beginGroup();

			fileModelRealmQuery.equalTo("parentId", serverParentId);

			fileModelRealmQuery.or();

			fileModelRealmQuery.equalTo("parentId", localParentId);

			fileModelRealmQuery.endGroup();

			fileModelRealmQuery.beginGroup();

			fileModelRealmQuery.equalTo("id", remoteFile.getId());

			fileModelRealmQuery.or();

			fileModelRealmQuery.equalTo("alfrescoId", remoteFile.getId());

			fileModelRealmQuery.endGroup();

			localCopy = fileModelRealmQuery.findFirst();

			// Returning here also skips the node's children, since the folder recursion comes
			// later.
			if (localCopy != null && localCopy.getFileStatus() == 7) return;

			String currentAbsolutePath = folderPath + nr.getMetadata().getName();

			// A name that leaves folderPath, such as one starting with .., or an empty name that
			// resolves to folderPath itself, makes the node and its subtree be skipped silently.
			if (!isInside(new File(folderPath), currentAbsolutePath)) return;

			int action = 1; // By default we update the local copy with the one from the server

			if (localCopy != null) {
				Date storedModifiedAt = localCopy.getModifiedAt();
				Date localModifiedAt = localCopy.getLocalModifiedAt();

				// Stored equal to remote but older than the local edit gives 0; stored older than
				// both remote and local gives 6, which matches no case below, so nothing is
				// written; any other combination keeps 1. Example: stored 10:00, remote 10:00,
				// local 11:00 gives 0.
				if (storedModifiedAt.compareTo(remoteFile.getModifiedAt()) == 0 && storedModifiedAt.compareTo(localModifiedAt) < 0) {
					action = 0;
				} else if (storedModifiedAt.compareTo(remoteFile.getModifiedAt()) < 0 && storedModifiedAt.compareTo(localModifiedAt) < 0) {
					action = 6;
				}

			}

			switch (action) {
				case 1:  // Update local copy
						// Skipped when a stored record exists, its path equals the target, the
						// file exists on disk and the stored date is not older than the remote
						// one.
						if (shouldReplaceLocalFile(localCopy, remoteFile, folderPath)) {
						FileModel newLocalFile = createLocalFileModel(remoteFile, folderPath, collectionId);

						boolean alreadyExists = false;

						if (!realm.isInTransaction()) {
							realm.beginTransaction();
						}

						if (localCopy == null) {
							// New records use the remote id as primary key and take adapter id,
							// parent, owner ids, ownership and module id from here; the rename
							// status starts at 1.
							localCopy = realm.createObject(FileModel.class, remoteFile.getId());
							localCopy.setAdapterId(DatabaseHelper.getAdapterId(belongsToId, collectionId));
							localCopy.setFileModel(newLocalFile);
							localCopy.setParentId(parentId);
							localCopy.setBelongsToId(belongsToId, collectionId);
							localCopy.setTableId(collectionId);
							localCopy.setOwnership(remoteFile.getOwnership());
							localCopy.setFileRenameStatus(1);

							localCopy.setAllowDistribution(!settings.isCopyrightFeatureEnabled() || remoteFile.isAllowDistribution());

							// Collection 3 stores -1 as module id and collection 4 stores the
							// group's module id; other collections leave it unset here.
							if(collectionId == 3) {
								localCopy.setModuleId(-1);
							} else if(collectionId == 4) {
								GroupDb groupDb = DatabaseHelper.getGroup(belongsToId);
								Objects.requireNonNull(groupDb);
								localCopy.setModuleId(groupDb.getModuleId());
							}

						} else {
							// For an existing record only its stored path is checked; its fields
							// are not overwritten with newLocalFile.
							alreadyExists = new File(localCopy.getAbsoluteFilePath()).exists();
						}

						// Neither the new nor the stored path exists on disk
						if (!new File(newLocalFile.getAbsoluteFilePath()).exists() && !alreadyExists) {
							// Statuses 9, 11 and 12 are kept; any other status becomes 3 when
							// neither path has a file on disk.
							if (localCopy.getFileStatus() != 9
									&& localCopy.getFileStatus() != 12
									&& localCopy.getFileStatus() != 11) {
								localCopy.setFileStatus(3);
							}
						} else {
							localCopy.setFileStatus(8);
						}

						realm.insertOrUpdate(localCopy);

						realm.commitTransaction();
					}
					break;
				case 0:  // Sync local copy
					if (!realm.isInTransaction()) {
						realm.beginTransaction();
					}

					// Status goes to 2 and then 4 in two separate committed transactions, so each
					// value is written on its own commit.
					localCopy.setFileStatus(2);

					realm.insertOrUpdate(localCopy);

					realm.commitTransaction();

					if (!realm.isInTransaction()) {
						realm.beginTransaction();
					}

					localCopy.setFileStatus(4);

					realm.insertOrUpdate(localCopy);

					realm.commitTransaction();

					break;
			}

			// Children get this node's id as parent and this node's path plus a separator as their
			// folder.
			if ("folder".equals(nr.getMetadata().getType())) {
				if (!com.calrizo.calrizo.file2.FileListUtils.isEmptyCollection(nr.getNodeResponses())) {
					for (NodeResponse nodeResponse : nr.getNodeResponses()) {
						fixLocalCopy(nodeResponse, belongsToId, nr.getNodeId(), currentAbsolutePath + File.separator, collectionId);
					}
				}
			}
		}
		catch(Throwable t) {
			timber.log.Timber.e(t, "Error fixing local copies");
			// A fresh instance is opened to cancel any transaction left open by the failed write
			// before the status update runs.
			try (Realm openRealm = Realm.getDefaultInstance()) {
				if (openRealm.isInTransaction()) {
					openRealm.cancelTransaction();
				}
			}
			//rethrow the throwable if the current file is a folder because sync is recursive, else update file status
			if("folder".equals(nr.getMetadata().getType())) {
				throw new Throwable(t);
			}

			statusUpdater.execute(new FileStatusParams(nr.getNodeId(), belongsToId, 9, collectionId));
		}
	}

	/**
	 * Stops at the first node whose fixLocalCopy throws, which happens for folders or when the
	 * status update itself fails, and reports it through onError; the remaining siblings are not
	 * visited.
	 */
	private void syncNodes(List<NodeResponse> nrl, Integer belongsToId, String rootNodeId, String folderPath, int collectionId) {
		try {
			for (NodeResponse nr : nrl) {
				fixLocalCopy(nr, belongsToId, rootNodeId, folderPath, collectionId);
			}
		} catch(Throwable t) {
			timber.log.Timber.e(t, "Error");
			listener.onError(t);
		}
	}

	/**
	 * Gives the folder name that createLocalFileModel searches for to cut relative paths: 1 gives
	 * Course Content, 3 and 4 give Groups, and any other id gives Collaboration.
	 */
	private String getRootFolderName(int collectionId) {
		String rootFolderName = "Collaboration";

		if (collectionId == 1) {
			rootFolderName = "Course Content";
		} else if (collectionId == 3 || collectionId == 4) {
			rootFolderName = "Groups";
		}

		return rootFolderName;
	}

	/**
	 * Drops one trailing separator, so with / as separator "Groups/a/" becomes "Groups/a"; null,
	 * empty or unterminated input is returned unchanged.
	 */
	private String stripTrailingSeparator(String path) {
		return (path != null && path.length() > 0
				&& String.valueOf(path.charAt(path.length() - 1)).equals(File.separator))?
				path.substring(0, path.length() - 1) : path;
	}

	/**
	 * Builds an unmanaged FileModel whose relative paths start at the first occurrence of the
	 * collection's root folder name. Example: folderPath /r/Course Content/A/ and name f.pdf give
	 * the relative path Course Content/A/f.pdf and the folder Course Content/A. The local modified
	 * date starts equal to the remote date.
	 */
	private FileModel createLocalFileModel(FileModel remoteFile, String folderPath, int collectionId) {
		FileModel newLocalFile = new FileModel();

		newLocalFile.setName(remoteFile.getName());
		newLocalFile.setType(remoteFile.getType());

		String currentAbsolutePath = folderPath + remoteFile.getName();

		String relativePath = currentAbsolutePath.substring(currentAbsolutePath.indexOf(getRootFolderName(collectionId)));
		String relativeFolderPath = folderPath.substring(folderPath.indexOf(getRootFolderName(collectionId)));

		newLocalFile.setAbsoluteFilePath(currentAbsolutePath);
		newLocalFile.setRelativeFilePath(relativePath);
		newLocalFile.setRelativeFilePathNoName(stripTrailingSeparator(relativeFolderPath));
		newLocalFile.setCreatedAt(remoteFile.getCreatedAt());
		newLocalFile.setModifiedAt(remoteFile.getModifiedAt());
		newLocalFile.setLocalModifiedAt(remoteFile.getModifiedAt());
		newLocalFile.setAllowDistribution(!(settings.isCopyrightFeatureEnabled()) || remoteFile.isAllowDistribution());

		return newLocalFile;
	}

	/**
	 * Replaces when no record exists or the target file is missing on disk; otherwise replaces
	 * when the stored path differs from the target or the stored date is older than the remote
	 * one.
	 */
	private boolean shouldReplaceLocalFile(FileModel currentFile, FileModel remoteFile, String path) {
		
		if (currentFile == null) {
			return true;
		}

		boolean replaceLocal;

		String currentAbsolutePath = path + remoteFile.getName();

		boolean pathsAreEqual = pathEquals(currentFile.getAbsoluteFilePath(), currentAbsolutePath);

		replaceLocal = !new File(currentAbsolutePath).exists();

		if (replaceLocal) return replaceLocal;

		Date currentModifiedAt = currentFile.getModifiedAt();
		Date remoteModifiedAt = remoteFile.getModifiedAt();

		replaceLocal = !pathsAreEqual || (currentModifiedAt != null && currentModifiedAt.compareTo(remoteModifiedAt) < 0);

		return replaceLocal;
	}

	/**
	 * Compares canonical paths, so .. and symlinks are resolved first, and requires the target to
	 * be strictly below the base. Example: base /data/root accepts /data/root/a but rejects
	 * /data/root itself and /data/rootx.
	 */
	private boolean isInside(File baseDir, String path) throws IOException {
		String base = baseDir.getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.startsWith(prefix) && target.length() > prefix.length();
	}

	/**
	 * Plain string equality, so the same file written with different separators or .. segments
	 * counts as different.
	 */
	private boolean pathEquals(String currentPath, String absolutePath) {
		return ((currentPath.equals(absolutePath)));
	}

	/**
	 * Package-private, so code outside this package gets instances from
	 * FileBadgeSynchronizerFactory.
	 */
	FileBadgeSynchronizer(FileBadgeSyncCallback callback, NodeFetchUseCase nodeService,
						  RootNodeProvider rootNodeProvider, SectionInfoProvider sectionInfoProvider,
						  FileStatusUpdater statusUpdater, FileMetadataStore fileMetadataStore,
						  ModuleSyncer moduleSyncer, SectionSyncer sectionSyncer,
						  AppSettings settings, NodeFetcher nodeFetcher, File rootDir) {
		this.listener = callback;
		this.nodeService = nodeService;
		this.rootNodeProvider = rootNodeProvider;
		this.sectionInfoProvider = sectionInfoProvider;
		this.statusUpdater = statusUpdater;
		this.fileMetadataStore = fileMetadataStore;
		this.moduleSyncer = moduleSyncer;
		this.sectionSyncer = sectionSyncer;
		this.settings = settings;
		this.nodeRequester = nodeFetcher;
		this.rootDir = rootDir;
	}

	/**
	 * Collections 3 and 4 always take the flat tree route; otherwise the module record decides,
	 * and only collection 1 with a sectioned module takes the section route. A missing module
	 * record throws NullPointerException, which ends in onError. The listener sees onStart and
	 * onEnd both here and inside the chosen route.
	 */
	@Override
	public void startSync(int objectId, int collectionId) {
		try {
			listener.onStart();

			if(collectionId == 3) {
				syncNodeTree(objectId, collectionId);
			} else if (collectionId == 4) {
				syncNodeTree(objectId, collectionId);
			} else {
				ModuleDb moduleDb = DatabaseHelper.getModule(objectId);

				if (1 == collectionId && moduleDb.isSection()) {
					syncSectionModule(objectId, collectionId);
				} else {
					syncNodeTree(objectId, collectionId);
				}
			}

			listener.onEnd();
		} catch(Throwable t) {
			timber.log.Timber.e(t, "Error syncing");
			listener.onError(t);
		}
	}
}
