/*
 * Static query helpers over the app's local Realm database, covering groups, modules, sections,
 * schedule events, profiles and file records. A typical method opens the default Realm in a
 * try-with-resources block and builds a query. It returns unmanaged copies made with
 * copyFromRealm, so the results stay usable after that instance closes. getUserModules and
 * getFilteredModules instead return live results and leave their Realm open. File queries are
 * scoped by an owner id, in the column that ownerColumn picks, plus a tableId; folder listings
 * first resolve a folder or root id, then match children whose parentId equals either the parent's
 * server-relevant id or its local id. No state is kept between calls, and deleteFileById is the
 * only method here that writes.
 */
package com.calrizo.calrizo.data.query;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.data.realmmodels.GroupSharedRootIdDb;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleFeaturesDb;
import com.calrizo.calrizo.data.realmmodels.ModuleRootIdDb;
import com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb;
import com.calrizo.calrizo.data.realmmodels.ModuleSharedRootIdDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.data.realmmodels.ModuleUserDb;
import com.calrizo.calrizo.data.realmmodels.ProfileDb;
import com.calrizo.calrizo.data.realmmodels.Responsible;
import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.data.realmmodels.UserDb;
import com.calrizo.calrizo.data.realmmodels.gradebookmodels.GradeBookModelDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterState;

import timber.log.Timber;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds only static methods and no fields, so it is used without an instance; results are detached
 * copies unless a method's comment says otherwise.
 */
public class RealmQueries {

    // ============ Groups ============

    public static List<GroupDb> getAllGroups() {
        // Passes -1 as the module id, so only groups whose moduleId field is -1 come back, sorted
        // by name.
        return getGroupsByModuleId(-1);
    }

    /**
     * Returns a detached copy of the group with this id, or null when none matches; the copy is
     * needed because the Realm closes when the try block ends.
     */
    public static GroupDb getGroupById(int groupId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            GroupDb group = realm.where(GroupDb.class).equalTo("id", groupId).findFirst();
            return group != null ? realm.copyFromRealm(group) : null;
        }
    }

    /**
     * Returns every group whose moduleId equals the argument, ascending by name, as detached
     * copies; no match gives an empty list.
     */
    public static List<GroupDb> getGroupsByModuleId(int moduleId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            String[] sortFields = new String[]{"name"};
            Sort[] sortOrders = new Sort[]{Sort.ASCENDING};
            RealmResults<GroupDb> groups = realm.where(GroupDb.class).equalTo("moduleId", moduleId).sort(sortFields, sortOrders).findAll();
            return groups == null ? new ArrayList<>() : realm.copyFromRealm(groups);
        }
    }

    /**
     * Serves two views. With a groupId it lists that group's memberships, admins first, then by
     * last and first name. With a null groupId it lists memberships across groups, favorites
     * first, then by group name. A null moduleId narrows to groups whose moduleId is -1, and a
     * non-null currentUserId narrows to that user's rows. Anything thrown while querying is logged
     * and turned into an empty list.
     */
    public static List<GroupUserDb> getGroupUsers(Integer groupId,
                                                  Integer currentUserId, Integer moduleId, String filter) {
        try (Realm realm = Realm.getDefaultInstance()) {

            String[] sortField;
            Sort[] sortDirection;
            if (groupId != null) {
                sortField = new String[]{"isAdmin", "userDb.lastName", "userDb.firstName"};
                sortDirection = new Sort[]{Sort.DESCENDING, Sort.ASCENDING, Sort.ASCENDING};
            } else {
                sortField = new String[]{"isFavorite", "groupDb.name"};
                sortDirection = new Sort[]{Sort.DESCENDING, Sort.ASCENDING};
            }

            // Memberships with no linked group are excluded before any other condition is added.
            RealmQuery<GroupUserDb> query = realm.where(GroupUserDb.class)
                    .isNotNull("groupDb");
            if (groupId != null) {
                query.equalTo("groupDb.id", groupId);
            }

            if (moduleId != null) {
                query.equalTo("groupDb.moduleId", moduleId);
            } else {
                query.equalTo("groupDb.moduleId", -1);
            }

            if (currentUserId != null) {
                query.equalTo("userDb.id", currentUserId);
            }

            // The text filter applies to group names when no group is chosen, and to member names
            // when a group is chosen but no user is. When both groupId and currentUserId are
            // given, the filter is ignored. For example groupId 5, a null currentUserId and filter
            // "an" keep members whose last or first name contains "an" in any case.
            if (!TextUtils.isEmpty(filter)) {
                if (groupId == null) {
                    query.contains("groupDb.name", filter, Case.INSENSITIVE);
                } else if (currentUserId == null) {
                    query.beginGroup()
                            .contains("userDb.lastName", filter, Case.INSENSITIVE)
                            .or()
                            .contains("userDb.firstName", filter, Case.INSENSITIVE)
                            .endGroup();
                }
            }

            query.sort(sortField, sortDirection);

            RealmResults<GroupUserDb> groupDb = query.findAll();
            List<GroupUserDb> result;
            if (groupDb == null) {
                result = new ArrayList<>();
            } else {
                result = realm.copyFromRealm(groupDb);
            }
            return result;
        } catch (Throwable t) {
            Timber.e(t);
            return new ArrayList<>();
        }
    }

    // ============ Module Recents & Failures ============

    public static List<FileModel> getRecentlyOpenedFiles(int ownerId, int tableId, String excludeId) {
        // Returns up to ten of the owner's files in this table that have a lastOpenedAt value,
        // newest first. The file whose id is excludeId and any file with fileStatus 3 or 7 are
        // left out. sort is called before limit, so the ten kept are the most recent ones.
        try (Realm realm = Realm.getDefaultInstance()) {
            String lastOpenedField = "lastOpenedAt";

            RealmResults<FileModel> results = realm.where(FileModel.class)
                    .equalTo(ownerColumn(tableId), ownerId)
                    .equalTo("tableId", tableId)
                    .notEqualTo("fileStatus", 3)
                    .notEqualTo("fileStatus", 7)
                    .notEqualTo("id", excludeId)
                    .isNotNull(lastOpenedField)
                    .sort(lastOpenedField, Sort.DESCENDING)
                    .limit(10)
                    .findAll();
            // copyFromRealm is what keeps the returned list readable after the try block closes
            // the Realm.
            return results == null ? new ArrayList<>() : realm.copyFromRealm(results);
        }
    }

    /**
     * Returns the owner's files in this table whose fileStatus is 6 or 12, in no explicit order;
     * the begin/end group keeps the or() from spreading over the owner and table conditions.
     */
    public static List<FileModel> getFailedFiles(int ownerId, int tableId) {
        try (Realm realm = Realm.getDefaultInstance()) {

            RealmResults<FileModel> results = realm.where(FileModel.class)
                    .equalTo(ownerColumn(tableId), ownerId)
                    .equalTo("tableId", tableId)
                    .beginGroup()
                    .equalTo("fileStatus", 6)
                    .or()
                    .equalTo("fileStatus", 12)
                    .endGroup()
                    .findAll();
            return results == null ? new ArrayList<>() : realm.copyFromRealm(results);
        }
    }

    // ============ Module Features ============

    public static ModuleFeaturesDb getOrCreateModuleFeatures(int moduleId) {
        // Returns a detached copy of the stored features for this module id. When none are stored
        // it returns a new ModuleFeaturesDb built with that id, so callers never get null; nothing
        // is written to the database here.
        try (Realm realm = Realm.getDefaultInstance()) {
            ModuleFeaturesDb result;
            ModuleFeaturesDb features = realm.where(ModuleFeaturesDb.class)
                    .equalTo("id", moduleId)
                    .findFirst();
            if (features == null) {
                result = new ModuleFeaturesDb(moduleId);
            } else {
                result = realm.copyFromRealm(features);
            }
            return result;
        }
    }

    /**
     * Collects the module id of each membership row for this user, skipping rows whose module link
     * is null; the ids are read from the linked module, not from the row's own moduleId field.
     */
    public static ArrayList<Integer> getModuleIdsForUser(int currentUserId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            ArrayList<Integer> result;
            RealmResults<ModuleUserDb> userModules = realm.where(ModuleUserDb.class)
                    .equalTo("userId", currentUserId)
                    .findAll();
            if (userModules == null) {
                result = new ArrayList<>();
            } else {
                result = new ArrayList<>();
                for (ModuleUserDb m : userModules) {
                    if (m.getModule() != null) {
                        result.add(m.getModule().getId());
                    }
                }
            }

            return result;
        }
    }

    // ============ Module Tags ============

    public static List<ModuleTagsDb> getModuleTags(String tagName) {
        // With no name every tag is returned; with one, only tags whose name contains it, matched
        // case-sensitively because no Case argument is passed.
        try (Realm realm = Realm.getDefaultInstance()) {

            RealmQuery<ModuleTagsDb> query = realm.where(ModuleTagsDb.class);
            if (!TextUtils.isEmpty(tagName)) {
                query.contains("name", tagName);
            }

            RealmResults<ModuleTagsDb> moduleTags = query.findAll();
            List<ModuleTagsDb> result;
            if (moduleTags == null) {
                result = new ArrayList<>();
            } else {
                result = realm.copyFromRealm(moduleTags);
            }
            return result;
        }
    }

    // ============ Modules ============

    public static ModuleDb getModuleById(int moduleId) {
        // Returns a detached copy of the module with this id, or null; getRootId and
        // getModulePageIndex build on it.
        try (Realm realm = Realm.getDefaultInstance()) {
            ModuleDb moduleDb = realm.where(ModuleDb.class)
                    .equalTo("id", moduleId)
                    .findFirst();
            return moduleDb != null ? realm.copyFromRealm(moduleDb) : null;
        }
    }

    /**
     * Works in two steps. It first finds the user's membership rows, optionally narrowed by module
     * status and a case-insensitive module name match. It then builds one OR group of id
     * conditions over ModuleDb from those rows, skipping rows whose moduleId is -1 or lower. With
     * no membership rows it queries id -1, so only a module with that id could match rather than
     * every module. Results are sorted by sortStatus, then startDate, and loaded asynchronously,
     * so the list may be empty until Realm finishes loading it.
     */
    public static List<ModuleDb> getUserModules(int userId, String sortType, String filter) {
        // The realm is left open: the returned results stay bound to it
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<ModuleUserDb> userModules = realm.where(ModuleUserDb.class)
                .equalTo("userId", userId);
        if (!TextUtils.isEmpty(sortType)) {
            userModules.equalTo("module.status", sortType);
        }
        if (!TextUtils.isEmpty(filter)) {
            userModules.contains("module.moduleName", filter, Case.INSENSITIVE);
        }

        // This membership query runs synchronously; only the final module query is asynchronous.
        RealmResults<ModuleUserDb> moduleUserDbs = userModules.findAll();

        RealmQuery<ModuleDb> query = realm.where(ModuleDb.class);
        if (!CollectionUtils.isEmpty(moduleUserDbs)) {
            query.beginGroup();
            int i = 0;
            // The counter i puts or() between id conditions but not before the first; module ids 4
            // and 9 give (id == 4 or id == 9).
            for (ModuleUserDb module : moduleUserDbs) {
                if (module.getModuleId() > -1) {
                    if (i != 0) {
                        query.or();
                    }
                    query.equalTo("id", module.getModuleId());
                    i++;
                }
            }
            query.endGroup();
        } else {
            query.equalTo("id", -1);
        }
        String[] sortField = new String[]{"sortStatus", "startDate"};
        Sort[] sortDirection = new Sort[]{Sort.ASCENDING, Sort.ASCENDING};
        query.sort(sortField, sortDirection);
        return query.findAllAsync();
    }

    /**
     * Like getUserModules, but for the stored profile, with extra narrowing by FilterState flags
     * and by tags, and with a synchronous findAll. When no profile is stored it returns an empty
     * ArrayList.
     */
    public static List<ModuleDb> getFilteredModules(String
                                                            sortType, String filter, List<ModuleTagsDb> selectedTags, FilterState state) {
        // The realm is left open: the returned results stay bound to it
        Realm realm = Realm.getDefaultInstance();

        ProfileDb currentUser = getCurrentProfile();
        if (currentUser == null) return new ArrayList<>();

        RealmQuery<ModuleUserDb> userModuleQuery = realm.where(ModuleUserDb.class)
                .equalTo("userId", currentUser.getId());
        // A null or unfiltered state adds nothing. Otherwise the chosen flags are ORed inside one
        // group: in-progress matches the eLearning module type, completed matches the basic type
        // on non-private modules, and locked matches private modules. atLeastOne ensures or() only
        // sits between two conditions. For example completed plus locked gives ((type == basic and
        // isPrivate == false) or isPrivate == true).
        if (state != null && !state.isUnfiltered()) {
            userModuleQuery.beginGroup();

            boolean atLeastOne = false;
            if (state.getInProgress()) {
                userModuleQuery.equalTo("module.type", ModuleDb.getELearningType());
                atLeastOne = true;
            }

            if (state.getCompleted()) {
                if (atLeastOne) userModuleQuery.or();
                userModuleQuery.beginGroup()
                        .equalTo("module.type", ModuleDb.getBasicType())
                        .and()
                        .equalTo("module.isPrivate", false)
                        .endGroup();
                atLeastOne = true;
            }

            if (state.getLocked()) {
                if (atLeastOne) userModuleQuery.or();
                userModuleQuery.equalTo("module.isPrivate", true);
            }

            userModuleQuery.endGroup();
        }

        if (!TextUtils.isEmpty(sortType)) {
            userModuleQuery.equalTo("module.status", sortType);
        }
        if (!TextUtils.isEmpty(filter)) {
            userModuleQuery.contains("module.moduleName", filter, Case.INSENSITIVE);
        }

        // The membership rows read in the loop below are live objects, readable because this Realm
        // is not closed.
        RealmResults<ModuleUserDb> moduleUserDbs = userModuleQuery.findAll();

        RealmQuery<ModuleDb> moduleQuery = realm.where(ModuleDb.class);
        if (!CollectionUtils.isEmpty(moduleUserDbs)) {
            moduleQuery.beginGroup();
            int i = 0;
            for (ModuleUserDb module : moduleUserDbs) {
                if (module.getModuleId() > -1) {
                    if (i != 0) {
                        moduleQuery.or();
                    }
                    moduleQuery.equalTo("id", module.getModuleId());

                    // With tags selected, each id condition is followed by and() and a group
                    // holding one moduleTagsDbs.id condition per selected tag, joined by and().
                    // Tags with ids 2 and 5 give id == X and (moduleTagsDbs.id == 2 and
                    // moduleTagsDbs.id == 5).
                    if (!CollectionUtils.isEmpty(selectedTags)) {
                        moduleQuery.and().beginGroup();
                        int t = 0;
                        for (ModuleTagsDb tag : selectedTags) {
                            if (t != 0) {
                                moduleQuery.and();
                            }
                            moduleQuery.equalTo("moduleTagsDbs.id", tag.getIntId());
                            t++;
                        }
                        moduleQuery.endGroup();
                    }

                    i++;
                }
            }
            moduleQuery.endGroup();
        } else {
            moduleQuery.equalTo("id", -1);
        }

        String[] sortField = new String[]{"sortStatus", "startDate"};
        Sort[] sortDirection = new Sort[]{Sort.ASCENDING, Sort.ASCENDING};
        moduleQuery.sort(sortField, sortDirection);
        return moduleQuery.findAll();
    }

    // ============ File Operations ============

    public static int countPendingFiles(int tableId, int ownerId) {
        // Counts the owner's files in this table that either have a fileStatus other than 0, 1 and
        // 7, or have a fileRenameStatus other than 1. A file with status 1 and rename status 1 is
        // not counted; one with status 1 and rename status 10 is. The rows are loaded only to take
        // their size, and the long is narrowed to int.
        try (Realm realm = Realm.getDefaultInstance()) {

            long numberOfAwaitingFiles = realm.where(FileModel.class)
                    .equalTo(ownerColumn(tableId), ownerId)
                    .equalTo("tableId", tableId)
                    .beginGroup()
                    .beginGroup()
                    .notEqualTo("fileStatus", 1)
                    .notEqualTo("fileStatus", 0)
                    .notEqualTo("fileStatus", 7)
                    .endGroup()
                    .or()
                    .notEqualTo("fileRenameStatus", 1)
                    .endGroup()
                    .findAll().size();

            return (int) numberOfAwaitingFiles;
        }
    }

    /**
     * Reads the page index from a detached module copy, falling back to 0 when the module is not
     * stored.
     */
    public static int getModulePageIndex(int moduleDbId) {
        ModuleDb module = getModuleById(moduleDbId);
        return module != null ? module.getPageIndex() : 0;
    }

    /**
     * Finds participant rows for the module, optionally narrowed by a filter. The filter matches
     * last or first name ignoring case, or email with case. It then builds an OR group of user id
     * conditions over UserDb. An empty row set queries id -1, so the query does not fall back to
     * every user. Users come back ascending by first name as detached copies.
     */
    public static List<UserDb> getModuleParticipants(int moduleId,
                                                     String filter) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<UserDb> result;

            RealmQuery<ModuleUserDb> moduleUsers = realm.where(ModuleUserDb.class)
                    .equalTo("moduleId", moduleId)
                    .equalTo("isParticipant", true);
            if (!TextUtils.isEmpty(filter)) {
                moduleUsers.beginGroup()
                        .contains("userDb.lastName", filter, Case.INSENSITIVE)
                        .or()
                        .contains("userDb.firstName", filter, Case.INSENSITIVE)
                        .or()
                        .contains("userDb.email", filter, Case.SENSITIVE)
                        .endGroup();
            }
            RealmResults<ModuleUserDb> users = moduleUsers.findAll();

            RealmQuery<UserDb> query = realm.where(UserDb.class);
            if (!CollectionUtils.isEmpty(users)) {
                query.beginGroup();
                int i = 0;
                for (ModuleUserDb module : users) {
                    if (module.getModuleId() > -1) {
                        if (i != 0) {
                            query.or();
                        }
                        query.equalTo("id", module.getUserId());
                        i++;
                    }
                }
                query.endGroup();
            } else {
                query.equalTo("id", -1);
            }

            String[] sortField = new String[]{"firstName"};
            Sort[] sortDirection = new Sort[]{Sort.ASCENDING};
            query.sort(sortField, sortDirection);
            result = query.findAll();
            return realm.copyFromRealm(result);
        }
    }

    /**
     * Returns a detached copy of the path record stored for this user id string, or null.
     */
    public static FilePathDb getFilePathByUserId(String userId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            FilePathDb result;
            FilePathDb filePathDb = realm.where(FilePathDb.class)
                    .equalTo("userId", userId)
                    .findFirst();
            result = filePathDb != null ? realm.copyFromRealm(filePathDb) : null;
            return result;
        }
    }

    /**
     * Takes the first ProfileDb row with no condition and returns a detached copy, or null; with
     * several rows stored, which one comes back is not fixed here. isModuleManager,
     * getCurrentUserEmail and the other profile checks below depend on it.
     */
    public static ProfileDb getCurrentProfile() {
        try (Realm realm = Realm.getDefaultInstance()) {
            ProfileDb result;
            ProfileDb current = realm.where(ProfileDb.class).findFirst();
            result = current != null ? realm.copyFromRealm(current) : null;

            return result;
        }
    }

    /**
     * Returns the owner's files in this table with fileRenameStatus 10, except those with
     * fileStatus 6.
     */
    public static List<FileModel> getFilesPendingRename(int ownerId, int tableId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            List<FileModel> result;
            RealmResults<FileModel> files = realm.where(FileModel.class)
                    .equalTo(ownerColumn(tableId), ownerId)
                    .equalTo("tableId", tableId)
                    .equalTo("fileRenameStatus", 10)
                    .notEqualTo("fileStatus", 6)
                    .findAll();
            if (files == null) {
                result = new ArrayList<>();
            } else {
                result = realm.copyFromRealm(files);
            }
            return result;
        }
    }

    /**
     * Builds a Responsible entry from each membership flagged both manager and responsible in the
     * module, using the row's linked user and role label, then sorts the entries by name.
     */
    public static List<Responsible> getModuleResponsibles(int moduleId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            List<Responsible> persons;
            RealmResults<ModuleUserDb> users = realm.where(ModuleUserDb.class)
                    .equalTo("moduleId", moduleId)
                    .equalTo("isManager", true)
                    .equalTo("isResponsible", true)
                    .findAll();
            if (users == null) {
                persons = new ArrayList<>();
            } else {
                persons = new ArrayList<>();
                for (ModuleUserDb user : users) {
                    persons.add(new Responsible(user.getUserDb(), user.getRoleLabel()));
                }


                // Sorted by last name, then first name, both ignoring case. An empty name is
                // placed after a filled one, and two empty names count as equal.
                Collections.sort(persons, new Comparator<Responsible>() {
                    @Override
                    public int compare(Responsible o1, Responsible o2) {
                        int byLastName = compareNames(o1.getLastName(), o2.getLastName());
                        if (byLastName != 0) {
                            return byLastName;
                        }
                        return compareNames(o1.getFirstName(), o2.getFirstName());
                    }
                });
            }
            return persons;
        }
    }

    /**
     * Orders two names ignoring case, with empty or null names last. ("smith", "Adams") gives a
     * positive value, ("", "Adams") gives 1, ("Adams", null) gives -1 and ("", null) gives 0.
     */
    private static int compareNames(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            return TextUtils.isEmpty(b) ? 0 : 1;
        }
        if (TextUtils.isEmpty(b)) {
            return -1;
        }
        return a.compareToIgnoreCase(b);
    }

    /**
     * Resolves the folder id to list from. A given file model supplies its own id; otherwise the
     * owner's root id record is looked up by table. For table 1 a sectioned module reads the
     * section root matching sectionId, and any other module reads the module root; a module that
     * is not stored gives null. Table 2 reads the shared module root, and tables 3 and 4 both read
     * the group shared root. Any other table id, or a missing record, gives null.
     */
    public static String getRootId(int ownerId,
                                   int sectionId, int tableId, FileModel mFileModel) {
        try (Realm realm = Realm.getDefaultInstance()) {
            String rootId = null;
            if (mFileModel == null) {
                if (tableId == 1) {
                    // getModuleById opens and closes its own Realm instance while this one is
                    // still open.
                    ModuleDb module = getModuleById(ownerId);
                    if (module == null) return null;
                    if (module.isSection()) {
                        ModuleSectionRootIdDb result = realm.where(ModuleSectionRootIdDb.class)
                                .equalTo(ownerColumn(tableId), ownerId)
                                .equalTo("sectionId", sectionId)
                                .findFirst();
                        if (result != null) {
                            rootId = result.getRootId();
                        }
                    } else {
                        ModuleRootIdDb result = realm.where(ModuleRootIdDb.class)
                                .equalTo(ownerColumn(tableId), ownerId)
                                .findFirst();
                        if (result != null) {
                            rootId = result.getRootId();
                        }
                    }
                } else if (tableId == 2) {
                    ModuleSharedRootIdDb result = realm.where(ModuleSharedRootIdDb.class)
                            .equalTo("moduleId", ownerId)
                            .findFirst();
                    if (result != null) {
                        rootId = result.getRootId();
                    }
                } else if (tableId == 3) {
                    GroupSharedRootIdDb result = realm.where(GroupSharedRootIdDb.class)
                            .equalTo(ownerColumn(tableId), ownerId)
                            .findFirst();
                    if (result != null) {
                        rootId = result.getRootId();
                    }
                } else if (tableId == 4) {
                    GroupSharedRootIdDb result = realm.where(GroupSharedRootIdDb.class)
                            .equalTo(ownerColumn(tableId), ownerId)
                            .findFirst();
                    if (result != null) {
                        rootId = result.getRootId();
                    }
                }
            } else {
                // A given file model wins over any stored root record, whatever the table id.
                rootId = mFileModel.getId();
            }
            return rootId;
        }
    }

    /**
     * Same resolution as getRootId but with no section handling: type 1 always reads the
     * module-level root, type 2 the shared module root, and types 3 and 4 the group shared root. A
     * given folder short-circuits to its id, and an unknown type or missing record gives null.
     */
    public static String getRootIdForFile(int ownerId, int type, FileModel folder) {
        try (Realm realm = Realm.getDefaultInstance()) {
            String rootId = null;
            if (folder == null) {
                if (type == 1) { //module files
                    RealmQuery<ModuleRootIdDb> query = realm.where(ModuleRootIdDb.class).equalTo("moduleId", ownerId);
                    ModuleRootIdDb moduleRootIdDb = query.findFirst();
                    if (moduleRootIdDb != null) {
                        rootId = moduleRootIdDb.getRootId();
                    }
                } else if (type == 2) { // shared module files
                    RealmQuery<ModuleSharedRootIdDb> query = realm.where(ModuleSharedRootIdDb.class).equalTo("moduleId", ownerId);
                    ModuleSharedRootIdDb moduleSharedRootIdDb = query.findFirst();
                    if (moduleSharedRootIdDb != null) {
                        rootId = moduleSharedRootIdDb.getRootId();
                    }
                } else if (type == 3) {
                    RealmQuery<GroupSharedRootIdDb> query = realm.where(GroupSharedRootIdDb.class)
                            .equalTo("groupId", ownerId);
                    GroupSharedRootIdDb groupSharedRootIdDb = query.findFirst();
                    if (groupSharedRootIdDb != null) {
                        rootId = groupSharedRootIdDb.getRootId();
                    }
                } else if (type == 4) {
                    RealmQuery<GroupSharedRootIdDb> query = realm.where(GroupSharedRootIdDb.class)
                            .equalTo("groupId", ownerId);
                    GroupSharedRootIdDb groupSharedRootIdDb = query.findFirst();
                    if (groupSharedRootIdDb != null) {
                        rootId = groupSharedRootIdDb.getRootId();
                    }
                }
            } else {
                rootId = folder.getId();
            }
            return rootId;
        }
    }

    /**
     * Finds the root id record for a section by section id and returns a detached copy, or null.
     */
    public static com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb getSectionRootIdBySectionId(int sectionId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb moduleSectionRootIdDb = null;
            RealmQuery<com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb> query = realm.where(
                    com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb.class
            ).equalTo("sectionId", sectionId);
            com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb sectionRootIdDb = query.findFirst();
            if (sectionRootIdDb != null) {
                moduleSectionRootIdDb = realm.copyFromRealm(sectionRootIdDb);
            }
            return moduleSectionRootIdDb;
        }
    }

    /**
     * Reverse of getSectionRootIdBySectionId: finds the section root record whose rootId matches
     * and returns a detached copy, or null.
     */
    public static com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb getSectionRootIdByRootId(String rootId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb moduleSectionRootIdDb = null;
            RealmQuery<com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb> query = realm.where(
                    ModuleSectionRootIdDb.class
            ).equalTo("rootId", rootId);
            com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb sectionRootIdDb = query.findFirst();
            if (sectionRootIdDb != null) {
                moduleSectionRootIdDb = realm.copyFromRealm(sectionRootIdDb);
            }
            return moduleSectionRootIdDb;
        }
    }

    /**
     * Returns a detached copy of the section with its sort field rewritten to the section's
     * 1-based position among the module's sections, in the order getModuleSections gives.
     */
    public static SectionInfoDb getSectionInfo(int sectionId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            SectionInfoDb result = null;

            RealmQuery<SectionInfoDb> query = realm.where(SectionInfoDb.class)
                    .equalTo("id", sectionId);

            SectionInfoDb sectionInfoDb = query.findFirst();
            if (sectionInfoDb != null) {
                result = realm.copyFromRealm(sectionInfoDb);
            }

            // indexOf compares the detached copy against another detached list, so the match
            // depends on the model's equals. When nothing matches, indexOf gives -1 and the sort
            // becomes 0. The third section in sort order gets 3.
            if (sectionInfoDb != null) {
                // The sort value becomes the 1-based position among the module's sections
                int index = getModuleSections(sectionInfoDb.getModuleId()).indexOf(result);
                result.setSort(index + 1);
            }

            return result;
        }
    }

    /**
     * Returns null for null input. A file object that is no longer valid is reloaded by its
     * absolute path, which yields a detached copy or null. A managed file is turned into a
     * detached copy, and an unmanaged one is returned as it is.
     */
    public static FileModel getManagedFile(FileModel file) {
        if (file == null) return null;
        if (!file.isValid()) {
            file = getFileByPath(file.getAbsoluteFilePath());
        }
        if (file.isManaged())
            try (Realm realm = Realm.getDefaultInstance()) {
                FileModel result;

                FileModel fileModel = file;
                FileModel managedFileModel = realm.copyFromRealm(fileModel);
                result = managedFileModel;
                return result;
            }
        else
            return file;
    }

    /**
     * Deletes the first row whose id or alfrescoId equals the argument, inside its own
     * transaction. It returns that row's absolute path, or null when nothing matched. The path is
     * read before deleteFromRealm because a deleted Realm object can no longer be read. Only the
     * database row is removed here.
     */
    public static String deleteFileById(String id) {
        try (Realm realm = Realm.getDefaultInstance()) {
            String absoluteFilePath = null;
            RealmQuery<FileModel> fileQuery = realm.where(FileModel.class)
                    .equalTo("id", id)
                    .or()
                    .equalTo("alfrescoId", id);
            FileModel fileModel = fileQuery.findFirst();
            if (fileModel != null) {
                absoluteFilePath = fileModel.getAbsoluteFilePath();
                realm.beginTransaction();
                fileModel.deleteFromRealm();
                realm.commitTransaction();
            }
            return absoluteFilePath;
        }
    }

    /**
     * Returns one more than the highest adapterId among files with this owner id in the owner's
     * column, or 1 when there are none. Stored adapterIds 3 and 7 give 8. tableId only chooses the
     * column; it is not itself a condition.
     */
    public static int getNextAdapterId(int ownerId, int tableId) {
        int result = 1;
        try (Realm realm = Realm.getDefaultInstance()) {

            RealmQuery<FileModel> query = realm.where(FileModel.class)
                    .equalTo(ownerColumn(tableId), ownerId);
            // max gives null when no row matches, which leaves the result at 1.
            Number maxId = query.max("adapterId");
            if (maxId != null) result += maxId.intValue();
        }
        return result;
    }

    /**
     * Returns a detached copy of the module's section with the lowest sort value, with its sort
     * set to 1 to match the 1-based numbering getSectionInfo produces.
     */
    public static SectionInfoDb getFirstSection(int moduleId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            SectionInfoDb result = null;
            RealmQuery<SectionInfoDb> query = realm.where(SectionInfoDb.class)
                    .equalTo("moduleId", moduleId)
                    .sort("sort", Sort.ASCENDING);
            SectionInfoDb sectionInfoDb = query.findFirst();
            if (sectionInfoDb != null) {
                result = realm.copyFromRealm(sectionInfoDb);
            }

            if (sectionInfoDb != null) {
                result.setSort(1);
            }
            return result;
        }
    }

    // ============ Section & Structure Queries ============

    public static List<com.calrizo.calrizo.data.realmmodels.SectionInfoDb> getModuleSections(int moduleId) {
        // Returns all sections of the module ascending by sort, as detached copies; getSectionInfo
        // takes its positions from this order.
        try (Realm realm = Realm.getDefaultInstance()) {
            List<SectionInfoDb> result;


            RealmQuery<SectionInfoDb> query = realm.where(SectionInfoDb.class)
                    .equalTo("moduleId", moduleId)
                    .sort("sort", Sort.ASCENDING);

            RealmResults<SectionInfoDb> results = query.findAll();
            if (results == null) {
                result = new ArrayList<>();
            } else {
                result = realm.copyFromRealm(results);
            }
            return result;
        }
    }

    /**
     * Returns a detached copy of the user with this id, or null.
     */
    public static UserDb getUserById(int id) {
        try (Realm realm = Realm.getDefaultInstance()) {
            UserDb result;

            RealmQuery<UserDb> query = realm.where(UserDb.class)
                    .equalTo("id", id);

            UserDb userDb = query.findFirst();
            result = userDb != null ? realm.copyFromRealm(userDb) : null;
            return result;
        }
    }

    /**
     * Returns a detached copy of the stored profile's membership row for the module, or null when
     * there is no such row; the profile is read first through getCurrentProfile.
     */
    private static ModuleUserDb getCurrentUserModule(int moduleId) {
        ProfileDb profile = getCurrentProfile();
        try (Realm realm = Realm.getDefaultInstance()) {
            ModuleUserDb result;
            RealmQuery<ModuleUserDb> query = realm.where(ModuleUserDb.class)
                    .equalTo("userId", profile.getId())
                    .equalTo("moduleId", moduleId);

            ModuleUserDb moduleUserDb = query.findFirst();
            result = moduleUserDb != null ? realm.copyFromRealm(moduleUserDb) : null;
            return result;
        }
    }

    // ============ Utilities & Status Checks ============

    public static boolean isFileCompleted(String fileId) {
        // True only when a file matching by id or alfrescoId exists and its fileStatus is 11.
        FileModel file = getFileById(fileId);
        return file != null && file.getFileStatus() == 11;
    }

    /**
     * Falls back to an empty string when no profile is stored; otherwise returns the profile's
     * email as stored.
     */
    public static String getCurrentUserEmail() {
        ProfileDb profileDb = getCurrentProfile();
        return profileDb != null ? profileDb.getEmail() : "";
    }

    /**
     * True when the stored profile has a membership row in the module flagged as manager; false
     * when no profile is stored.
     */
    public static boolean isModuleManager(int moduleId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            boolean result = false;
            ProfileDb profileDb = getCurrentProfile();
            if (profileDb == null) return false;
            RealmQuery<ModuleUserDb> query = realm.where(ModuleUserDb.class)
                    .equalTo("moduleId", moduleId)
                    .equalTo("userId", profileDb.getId())
                    .equalTo("isManager", true);

            ModuleUserDb moduleUserDb = query.findFirst();
            if (moduleUserDb != null) result = true;
            return result;
        }
    }

    /**
     * Returns a detached copy of the schedule event with this id, or null.
     */
    public static ScheduleEventDb getScheduleEventById(int scheduleEventId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            ScheduleEventDb result;

            RealmQuery<ScheduleEventDb> query = realm.where(ScheduleEventDb.class)
                    .equalTo("id", scheduleEventId);

            ScheduleEventDb scheduleEventDb = query.findFirst();
            result = scheduleEventDb != null ? realm.copyFromRealm(scheduleEventDb) : null;
            return result;
        }
    }

    /**
     * Narrower than isModuleManager: the membership must be flagged manager and also not
     * participant.
     */
    public static boolean isManagerOnly(int moduleId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            boolean result = false;
            ProfileDb profileDb = getCurrentProfile();
            if (profileDb == null) return false;
            RealmQuery<ModuleUserDb> query = realm.where(ModuleUserDb.class)
                    .equalTo("moduleId", moduleId)
                    .equalTo("userId", profileDb.getId())
                    .equalTo("isManager", true)
                    .equalTo("isParticipant", false);

            ModuleUserDb moduleUserDb = query.findFirst();
            if (moduleUserDb != null) result = true;
            return result;
        }
    }

    /**
     * Dispatches on searchByName. Name search uses filter and type and ignores moduleId, while
     * module search uses moduleId and filter and ignores type.
     */
    public static List<ScheduleEventDb> getScheduleEvents(String filter, int type, int moduleId, boolean searchByName) {
        if (searchByName) {
            return searchScheduleEventsByName(filter, type);
        } else {
            return searchScheduleEventsByModuleId(moduleId, filter);
        }
    }

    /**
     * False when no profile is stored; otherwise compares the profile id with the given id.
     */
    public static boolean isCurrentUser(int currentUserId) {
        ProfileDb profileDb = getCurrentProfile();
        boolean isUser = profileDb != null && profileDb.getId() == currentUserId;
        return isUser;
    }

    /**
     * Matches events whose name, description or linked module name contains the filter, ignoring
     * case; an empty filter matches every event. Types 1 and 2 narrow by module link as marked
     * below, and any other type adds no condition.
     */
    private static List<ScheduleEventDb> searchScheduleEventsByName(String filter, int type) {
        try (Realm realm = Realm.getDefaultInstance()) {
            List<com.calrizo.calrizo.data.realmmodels.ScheduleEventDb> result;

            RealmQuery<ScheduleEventDb> query = realm.where(ScheduleEventDb.class);
            if (!TextUtils.isEmpty(filter)) {
                query.beginGroup()
                        .contains("name", filter, Case.INSENSITIVE)
                        .or()
                        .contains("description", filter, Case.INSENSITIVE)
                        .or()
                        .contains("module.moduleName", filter, Case.INSENSITIVE)
                        .endGroup();
            }
            if (type == 1) {
                // only events linked to a module
                query.isNotNull("module");
            } else if (type == 2) {
                // only events without a module
                query.isNull("module");
            }

            RealmResults<ScheduleEventDb> eventDbs = query.findAll();

            if (eventDbs == null) {
                result = new ArrayList<>();
            } else {
                result = realm.copyFromRealm(eventDbs);
            }
            return result;
        }
    }

    /**
     * False when no profile is stored; otherwise reports the profile's tenant admin flag.
     */
    public static boolean isCurrentUserTenantAdmin() {
        ProfileDb userDb = getCurrentProfile();
        return userDb != null && userDb.isTenantAdmin();
    }

    /**
     * Returns the module's events; with a filter, only those whose name or description contains
     * it, ignoring case.
     */
    private static List<com.calrizo.calrizo.data.realmmodels.ScheduleEventDb> searchScheduleEventsByModuleId(int moduleId, String filter) {
        try (Realm realm = Realm.getDefaultInstance()) {
            List<com.calrizo.calrizo.data.realmmodels.ScheduleEventDb> result;

            RealmQuery<ScheduleEventDb> query = realm.where(ScheduleEventDb.class)
                    .equalTo("moduleId", moduleId);
            if (!TextUtils.isEmpty(filter)) {
                query.beginGroup()
                        .contains("name", filter, Case.INSENSITIVE)
                        .or()
                        .contains("description", filter, Case.INSENSITIVE)
                        .endGroup();
            }

            RealmResults<ScheduleEventDb> eventDbs = query.findAll();

            if (eventDbs == null) {
                result = new ArrayList<>();
            } else {
                result = realm.copyFromRealm(eventDbs);
            }
            return result;
        }
    }

    /**
     * Accepts either the local id or the alfrescoId and returns a detached copy of the first
     * match, or null. The folder helpers use it to turn a parent id into both id forms.
     */
    public static FileModel getFileById(String fileId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            FileModel result;

            RealmQuery<FileModel> query = realm.where(FileModel.class)
                    .beginGroup()
                    .equalTo("id", fileId)
                    .or()
                    .equalTo("alfrescoId", fileId)
                    .endGroup();

            FileModel fileModel = query.findFirst();
            result = fileModel != null ? realm.copyFromRealm(fileModel) : null;
            return result;
        }
    }

    /**
     * Finds a file in a folder by name, ignoring case, for this owner and table, excluding
     * fileStatus 7. The parent is looked up first because a child may store either id form:
     * parentId becomes the parent's server-relevant id and altId its local id. When the parent is
     * not stored, both keep the given id. A parent with local id "a" and server-relevant id "b"
     * matches children whose parentId is "a" or "b".
     */
    public static FileModel getFileInFolderByName(String fileName,
                                                  int ownerId, String parentId, int tableId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            FileModel result;
            FileModel parent = getFileById(parentId);
            String altId = parentId;
            if (parent != null) {
                parentId = parent.getServerRelevantId();
                altId = parent.getId();
            }
            RealmQuery<FileModel> query = realm.where(FileModel.class);
            FileModel folder;
            // The name/owner group and the parent group are joined by an implicit and.
            query.beginGroup()
                    .equalTo("name", fileName, Case.INSENSITIVE)
                    .equalTo(ownerColumn(tableId), ownerId)
                    .equalTo("tableId", tableId)
                    .notEqualTo("fileStatus", 7)
                    .endGroup()
                    .beginGroup()
                    .equalTo("parentId", parentId)
                    .or()
                    .equalTo("parentId", altId).endGroup();
            folder = query.findFirst();
            result = folder != null ? realm.copyFromRealm(folder) : null;
            return result;
        }
    }

    /**
     * Like getFileInFolderByName, but the name must match with case, no status is excluded, and
     * the file whose id is fileId is skipped. A result therefore means another file in that folder
     * already has this name.
     */
    public static FileModel getFileByNameAndParent(String fileId,
                                                   String name, String parentId, int ownerId, int tableId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            FileModel result;
            FileModel parent = getFileById(parentId);
            String altId = parentId;
            if (parent != null) {
                parentId = parent.getServerRelevantId();
                altId = parent.getId();
            }
            RealmQuery<FileModel> query = realm.where(FileModel.class);
            FileModel fileModel;
            query.beginGroup()
                    .notEqualTo("id", fileId)
                    .equalTo("name", name)
                    .equalTo(ownerColumn(tableId), ownerId)
                    .equalTo("tableId", tableId)
                    .endGroup()
                    .beginGroup()
                    .equalTo("parentId", parentId)
                    .or()
                    .equalTo("parentId", altId).endGroup();
            fileModel = query.findFirst();
            result = fileModel != null ? realm.copyFromRealm(fileModel) : null;
            return result;
        }
    }

    /**
     * True when either the stored profile's membership row reports certificates or the module's
     * gradebook model has a certificate model; both sources are read before they are combined.
     */
    public static boolean hasCertificates(int moduleId) {
        ModuleUserDb moduleUserDb = getCurrentUserModule(moduleId);
        GradeBookModelDb gradeBookModelDb = GradeBookQueries.getGradeBookModel(moduleId);

        boolean moduleUserDbHasCertificates = (moduleUserDb != null) && moduleUserDb.hasCertificates();
        boolean gradeBookModelDbHasCertificates = (gradeBookModelDb != null) && (gradeBookModelDb.getCertificateModel() != null);

        return moduleUserDbHasCertificates || gradeBookModelDbHasCertificates;
    }

    /**
     * Looks for another file with exactly the same name in the same folder, for this owner and
     * table. The middle group excludes rows whose id equals fileId or logId, or whose alfrescoId
     * equals fileId. With an empty logId, fileId is reused, so the second condition repeats the
     * first rather than comparing against an empty value.
     */
    public static FileModel getFileByNameAndIdentifiers(String fileId,
                                                        String logId,
                                                        String fileName,
                                                        String parentId,
                                                        int ownerId, int tableId) {

        try (Realm realm = Realm.getDefaultInstance()) {
            FileModel result;
            FileModel parent = getFileById(parentId);
            String altId = parentId;
            if (parent != null) {
                parentId = parent.getServerRelevantId();
                altId = parent.getId();
            }
            RealmQuery<FileModel> query = realm.where(FileModel.class);

            query.beginGroup()
                    .equalTo("name", fileName)
                    .equalTo(ownerColumn(tableId), ownerId)
                    .equalTo("tableId", tableId)
                    .endGroup()
                    .beginGroup()
                    .notEqualTo("id", fileId)
                    .and()
                    .notEqualTo("id", TextUtils.isEmpty(logId) ? fileId : logId)
                    .and()
                    .notEqualTo("alfrescoId", fileId)
                    .endGroup()
                    .beginGroup()
                    .equalTo("parentId", parentId)
                    .or()
                    .equalTo("parentId", altId)
                    .endGroup();
            FileModel fileModel = query.findFirst();

            result = fileModel != null ? realm.copyFromRealm(fileModel) : null;
            return result;
        }
    }

    /**
     * Returns a detached copy of the first file whose absoluteFilePath equals the path, or null;
     * getManagedFile uses it to reload invalid objects.
     */
    public static FileModel getFileByPath(String path) {


        try (Realm realm = Realm.getDefaultInstance()) {
            FileModel result;

            RealmQuery<FileModel> query = realm.where(FileModel.class)
                    .equalTo("absoluteFilePath", path);

            FileModel fileModel = query.findFirst();
            result = fileModel != null ? realm.copyFromRealm(fileModel) : null;
            return result;
        }

    }

    /**
     * Finds a file holding this adapterId whose id and alfrescoId both differ from fileId, so a
     * hit means another file already holds the adapterId. Unlike the other file queries it is not
     * scoped to an owner or table.
     */
    public static FileModel getFileByAdapterId(String fileId, int adapterId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            FileModel result;

            RealmQuery<FileModel> query = realm.where(FileModel.class)
                    .equalTo("adapterId", adapterId)
                    .beginGroup()
                    .notEqualTo("id", fileId)
                    .and()
                    .notEqualTo("alfrescoId", fileId)
                    .endGroup();

            FileModel fileModel = query.findFirst();
            result = fileModel != null ? realm.copyFromRealm(fileModel) : null;
            return result;
        }
    }

    /**
     * Returns the owner's files in this table whose id is in the list, excluding fileStatus 3 and
     * 7, sorted for display. A null or empty list returns early, before any id group is built.
     */
    public static List<FileModel> getFilesByIds(int tableId, int ownerId,
                                                List<String> ids) {
        if (CollectionUtils.isEmpty(ids)) return new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {

            RealmQuery<FileModel> query = realm.where(FileModel.class)
                    .beginGroup()
                    .equalTo(ownerColumn(tableId), ownerId)
                    .equalTo("tableId", tableId)
                    .notEqualTo("fileStatus", 3)
                    .notEqualTo("fileStatus", 7)
                    .endGroup()
                    .beginGroup();
            int i = 0;
            // Each id adds one equality, with or() between them; ids "x" and "y" give (id == "x"
            // or id == "y").
            for (String id : ids) {
                if (i != 0) query.or();
                query.equalTo("id", id);
                i++;
            }

            query.endGroup();
            RealmResults<FileModel> fileDbs = query.findAll();
            List<FileModel> result;
            if (fileDbs == null) {
                result = new ArrayList<>();
            } else {
                result = realm.copyFromRealm(fileDbs);
            }


            // Two entries with empty types compare newest modifiedAt first. Otherwise folders come
            // before non-folders, and folders among themselves are newest first. Non-folders order
            // by type ignoring case, and equal types fall back to newest first. A folder, a "pdf"
            // and a "doc" sort as folder, doc, pdf.
            Collections.sort(result, new Comparator<FileModel>() {
                public int compare(FileModel o1, FileModel o2) {
                    if (TextUtils.isEmpty(o1.getType()) && TextUtils.isEmpty(o2.getType()))
                        return o2.getModifiedAt().compareTo(o1.getModifiedAt());

                    if (o1.isFolder() && o2.isFolder()) {
                        return o2.getModifiedAt().compareTo(o1.getModifiedAt());
                    } else {
                        if (o1.isFolder() && !o2.isFolder()) {
                            return -1;
                        } else if (!o1.isFolder() && o2.isFolder()) {
                            return 1;
                        } else if (!o1.isFolder() && !o2.isFolder()) {
                            String type1 = o1.getType() == null ? "" : o1.getType();
                            String type2 = o2.getType() == null ? "" : o2.getType();
                            if (type1.equals(type2)) {
                                return o2.getModifiedAt().compareTo(o1.getModifiedAt());
                            }
                            return type1.compareToIgnoreCase(type2);
                        } else {
                            return 0;
                        }
                    }
                }
            });
            return result;
        }
    }

    /**
     * Returns a detached copy of the first stored path record, taken with no condition, or null.
     */
    public static FilePathDb getFirstFilePath() {
        try (Realm realm = Realm.getDefaultInstance()) {
            FilePathDb result;

            RealmQuery<FilePathDb> query = realm.where(FilePathDb.class);
            FilePathDb filePathDb = query.findFirst();
            result = filePathDb != null ? realm.copyFromRealm(filePathDb) : null;
            return result;
        }
    }

    /**
     * Returns the module's sections whose type is "files", ascending by sort, as detached copies.
     */
    public static List<SectionInfoDb> getFileSections(int moduleId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            List<SectionInfoDb> result;
            RealmQuery<SectionInfoDb> query = realm.where(SectionInfoDb.class)
                    .equalTo("moduleId", moduleId)
                    .sort("sort", Sort.ASCENDING)
                    .equalTo("type", "files");

            RealmResults<SectionInfoDb> sectionInfoList = query.findAll();
            if (sectionInfoList == null) {
                result = new ArrayList<>();
            } else {
                result = realm.copyFromRealm(sectionInfoList);
            }
            return result;
        }
    }

    /**
     * Without a filter it lists the direct children of the folder, or of the owner's root when
     * folder is null, through getChildFiles. With a filter it searches names across all of the
     * owner's files in the table, ignoring the folder. Either list is then sorted in the same
     * order getFilesByIds uses.
     */
    public static List<FileModel> getFolderContents(int tableId, int ownerId, FileModel folder, String filter) {
        List<FileModel> groupFiles;
        if (TextUtils.isEmpty(filter))
            groupFiles = getChildFiles(tableId, ownerId, folder);
        else
            groupFiles = searchFilesByName(tableId, ownerId, filter);

        Collections.sort(groupFiles, new Comparator<FileModel>() {
            public int compare(FileModel o1, FileModel o2) {
                if (TextUtils.isEmpty(o1.getType()) && TextUtils.isEmpty(o2.getType()))
                    return o2.getModifiedAt().compareTo(o1.getModifiedAt());

                if (o1.isFolder() && o2.isFolder()) {
                    return o2.getModifiedAt().compareTo(o1.getModifiedAt());
                } else {
                    if (o1.isFolder() && !o2.isFolder()) {
                        return -1;
                    } else if (!o1.isFolder() && o2.isFolder()) {
                        return 1;
                    } else if (!o1.isFolder() && !o2.isFolder()) {
                        String type1 = o1.getType() == null ? "" : o1.getType();
                        String type2 = o2.getType() == null ? "" : o2.getType();
                        if (type1.equals(type2)) {
                            return o2.getModifiedAt().compareTo(o1.getModifiedAt());
                        }
                        return type1.compareToIgnoreCase(type2);
                    } else {
                        return 0;
                    }
                }
            }
        });
        return groupFiles;
    }

    /**
     * Returns the owner's files in this table whose fileStatus is 9 or 11.
     */
    public static List<FileModel> getPendingUploads(int tableId, int ownerId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            List<FileModel> result;
            RealmResults<FileModel> files = realm.where(FileModel.class)
                    .equalTo(ownerColumn(tableId), ownerId)
                    .equalTo("tableId", tableId)
                    .beginGroup()
                    .equalTo("fileStatus", 9)
                    .or()
                    .equalTo("fileStatus", 11)
                    .endGroup()
                    .findAll();
            if (files == null) {
                result = new ArrayList<>();
            } else {
                result = realm.copyFromRealm(files);
            }
            return result;
        }
    }

    /**
     * Returns the owner's files in this table whose name contains the query, ignoring case,
     * excluding fileStatus 3 and 7; an empty query returns all of them.
     */
    private static List<com.calrizo.calrizo.data.realmmodels.FileModel> searchFilesByName(int tableId, int ownerId, String query) {
        try (Realm realm = Realm.getDefaultInstance()) {
            List<FileModel> result;
            RealmQuery<FileModel> filesQuery = realm.where(FileModel.class)
                    .beginGroup()
                    .equalTo(ownerColumn(tableId), ownerId)
                    .equalTo("tableId", tableId)
                    .notEqualTo("fileStatus", 3)
                    .notEqualTo("fileStatus", 7)
                    .endGroup();


            if (!TextUtils.isEmpty(query)) {
                filesQuery.contains("name", query, Case.INSENSITIVE);
            }

            RealmResults<FileModel> files = filesQuery.findAll();
            if (files == null) {
                result = new ArrayList<>();
            } else {
                result = realm.copyFromRealm(files);
            }
            return result;
        }
    }

    /**
     * Resolves the folder id through getRootIdForFile and returns an empty list when there is
     * none. It then returns the owner's files in this table whose parentId equals either the
     * folder's server-relevant id or its local id, excluding fileStatus 3 and 7.
     */
    private static List<com.calrizo.calrizo.data.realmmodels.FileModel> getChildFiles(int tableId, int ownerId, FileModel folder) {
        try (Realm realm = Realm.getDefaultInstance()) {
            List<FileModel> result;
            String folderId = getRootIdForFile(ownerId, tableId, folder);
            if (folderId == null) {
                return new ArrayList<>();
            }

            FileModel parent = getFileById(folderId);
            String altId = folderId;
            if (parent != null) {
                folderId = parent.getServerRelevantId();
                altId = parent.getId();
            }

            RealmQuery<FileModel> filesQuery = realm.where(FileModel.class)
                    .beginGroup()
                    .equalTo(ownerColumn(tableId), ownerId)
                    .equalTo("tableId", tableId)
                    .notEqualTo("fileStatus", 3)
                    .notEqualTo("fileStatus", 7)
                    .endGroup()
                    .beginGroup()
                    .equalTo("parentId", folderId)
                    .or()
                    .equalTo("parentId", altId)
                    .endGroup();

            RealmResults<FileModel> files = filesQuery.findAll();
            if (files == null) {
                result = new ArrayList<>();
            } else {
                result = realm.copyFromRealm(files);
            }
            return result;
        }
    }

    /**
     * Same lookup as getChildFiles but with no status exclusion, so children with fileStatus 3 or
     * 7 are included.
     */
    public static List<com.calrizo.calrizo.data.realmmodels.FileModel> getAllChildFiles(int tableId, int ownerId, FileModel folder) {
        try (Realm realm = Realm.getDefaultInstance()) {
            List<FileModel> result;
            String folderId = getRootIdForFile(ownerId, tableId, folder);
            if (folderId == null) {
                return new ArrayList<>();
            }

            FileModel parent = getFileById(folderId);
            String altId = folderId;
            if (parent != null) {
                folderId = parent.getServerRelevantId();
                altId = parent.getId();
            }

            RealmQuery<FileModel> filesQuery = realm.where(FileModel.class)
                    .beginGroup()
                    .equalTo(ownerColumn(tableId), ownerId)
                    .equalTo("tableId", tableId)
                    .endGroup()
                    .beginGroup()
                    .equalTo("parentId", folderId)
                    .or()
                    .equalTo("parentId", altId)
                    .endGroup();

            RealmResults<FileModel> files = filesQuery.findAll();
            if (files == null) {
                result = new ArrayList<>();
            } else {
                result = realm.copyFromRealm(files);
            }
            return result;


        }
    }

    /**
     * Module-only listing: the folder id comes from getRootId with table 1, so a sectioned module
     * uses the root of sectionId. Children match on either parent id form, and fileStatus 3 and 7
     * are left out. The list is sorted with FileListUtils.FileComparator rather than the
     * comparator in getFolderContents.
     */
    public static List<com.calrizo.calrizo.data.realmmodels.FileModel> getFilesInFolder(int sectionId, int moduleId, FileModel folder) {
        try (Realm realm = Realm.getDefaultInstance()) {
            List<FileModel> result;
            String folderId = getRootId(moduleId, sectionId, 1, folder);
            if (folderId == null) {
                return new ArrayList<>();
            }

            FileModel parent = getFileById(folderId);
            String altId = folderId;
            if (parent != null) {
                folderId = parent.getServerRelevantId();
                altId = parent.getId();
            }

            RealmQuery<FileModel> filesQuery = realm.where(FileModel.class)
                    .beginGroup()
                    .equalTo("moduleId", moduleId)
                    .equalTo("tableId", 1)
                    .notEqualTo("fileStatus", 3)
                    .notEqualTo("fileStatus", 7)
                    .endGroup()
                    .beginGroup()
                    .equalTo("parentId", folderId)
                    .or()
                    .equalTo("parentId", altId)
                    .endGroup();

            RealmResults<FileModel> files = filesQuery.findAll();

            if (files == null) {
                result = new ArrayList<>();
            } else {
                result = realm.copyFromRealm(files);
            }
            // Sorting happens on the detached copy, after the Realm query has finished.
            Collections.sort(result, new FileListUtils.FileComparator());
            return result;
        }
    }

    /**
     * Returns the owner's files in this table whose fileStatus is 7.
     */
    public static List<FileModel> getCompletedFiles(int ownerId, int tableId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            List<FileModel> result;
            RealmResults<FileModel> files = realm.where(FileModel.class)
                    .equalTo(ownerColumn(tableId), ownerId)
                    .equalTo("tableId", tableId)
                    .equalTo("fileStatus", 7)
                    .findAll();

            if (files == null) {
                result = new ArrayList<>();
            } else {
                result = realm.copyFromRealm(files);
            }

            return result;
        }
    }

    /**
     * Same match as getFileById: the first file whose id or alfrescoId equals the argument, as a
     * detached copy, or null.
     */
    public static FileModel getFileByIdOrAlfrescoId(String fileId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            FileModel result;

            RealmQuery<FileModel> query = realm.where(FileModel.class)
                    .beginGroup()
                    .equalTo("id", fileId)
                    .or()
                    .equalTo("alfrescoId", fileId)
                    .endGroup();

            FileModel file = query.findFirst();
            result = file != null ? realm.copyFromRealm(file) : null;
            return result;
        }
    }

    // Tables 3 and 4 are keyed by group, all others by module
    public static String ownerColumn(int tableId) {
        // Table 2 gives "moduleId" and table 4 gives "groupId"; the name is used as a field in the
        // file and root-id queries.
        if (tableId == 3) {
            return "groupId";
        }
        if (tableId == 4) {
            return "groupId";
        } else {
            return "moduleId";
        }
    }

    // ============ File sync ============

    public static FilePathDb getFilePathDb() {
        // Alias of getFirstFilePath; the aliases in this block add no behavior of their own.
        return getFirstFilePath();
    }

    public static GroupDb getGroup(int groupId) {
        return getGroupById(groupId);
    }

    public static ModuleDb getModule(int moduleId) {
        return getModuleById(moduleId);
    }

    /**
     * Alias of getSectionRootIdByRootId.
     */
    public static com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb getSectionRoot(String rootId) {
        return getSectionRootIdByRootId(rootId);
    }

    /**
     * Same column name ownerColumn returns.
     */
    public static String getBelongsToField(int tableId) {
        return ownerColumn(tableId);
    }

    /**
     * Returns the next free adapterId as getNextAdapterId computes it, not a stored value.
     */
    public static int getAdapterId(int ownerId, int tableId) {
        return getNextAdapterId(ownerId, tableId);
    }

    /**
     * Another file that already holds this adapterId, if any.
     */
    public static FileModel getFileByIdAndAdapter(String fileId, int adapterId) {
        return getFileByAdapterId(fileId, adapterId);
    }

    /**
     * Whether the stored file with this id is already marked for a retry (rename status 9).
     */
    public static boolean isNodeMarked(String nodeId) {
        // The id match accepts either id form and is joined to the rename status condition by an
        // implicit and.
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(FileModel.class)
                    .equalTo("fileRenameStatus", 9)
                    .beginGroup()
                    .equalTo("id", nodeId)
                    .or()
                    .equalTo("alfrescoId", nodeId)
                    .endGroup()
                    .findFirst() != null;
        }
    }
}
