/*
 * Maps each Realm-backed class to the interface the repository code uses: all six methods return
 * their argument unchanged, typed as that interface. No method creates objects or holds state.
 * GroupCacheProvider, GroupRepositoryProvider and GroupUserApiProvider call these methods, discard
 * the result and return the argument they already hold.
 */
package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.data.groupcleanup.GroupIdDeleter;
import com.calrizo.calrizo.data.groupcleanup.GroupSaver;
import com.calrizo.calrizo.data.groupcleanup.GroupUserIdDeleter;
import com.calrizo.calrizo.data.groupcleanup.GroupUserSaver;
import com.calrizo.calrizo.data.groupcleanup.GroupUsersCleaner;
import com.calrizo.calrizo.data.groupcleanup.RealmGroupIdDeleter;
import com.calrizo.calrizo.data.groupcleanup.RealmGroupSaver;
import com.calrizo.calrizo.data.groupcleanup.RealmGroupUserIdDeleter;
import com.calrizo.calrizo.data.groupcleanup.RealmGroupUserSaver;
import com.calrizo.calrizo.data.groupcleanup.RealmGroupUsersCleaner;

public class GroupRepositoryModule {

    GroupUserSaver bindGroupUserDbDao(RealmGroupUserSaver userDao) {
        return userDao;
    }

    GroupSaver bindGroupDbDao(RealmGroupSaver dao) {
        return dao;
    }

    GroupIdDeleter bindGroupApi(RealmGroupIdDeleter dao) {
        return dao;
    }

    GroupUserIdDeleter bindGroupUserApi(RealmGroupUserIdDeleter userApi) {
        return userApi;
    }

    GroupUsersCleaner bindGroupCache(RealmGroupUsersCleaner cache) {
        return cache;
    }

    /**
     * The only binding whose argument is the repository rather than a local-store class.
     */
    GroupsApi bindGroupRepository(GroupRepositoryImpl repository) {
        return repository;
    }
}
