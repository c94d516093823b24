/*
 * Receives actions on a GroupUserDb: an image click, and requests to rename, leave or delete the
 * group.
 */
package com.calrizo.calrizo.presentation.groups.callbacks;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;

public interface GroupUserCallback {

    /**
     * EMPTY ignores all four calls, so it can serve as a default instead of null.
     */
    GroupUserCallback EMPTY = new GroupUserCallback() {
        @Override
        public void onGroupImageClicked(GroupUserDb group) {
        }

        @Override
        public void onRenameGroupRequested(GroupUserDb group) {
        }

        @Override
        public void onLeaveGroupRequested(GroupUserDb group) {

        }

        @Override
        public void onDeleteGroupRequested(GroupUserDb group) {

        }
    };

    void onGroupImageClicked(GroupUserDb group);

    void onRenameGroupRequested(GroupUserDb group);

    void onLeaveGroupRequested(GroupUserDb group);

    void onDeleteGroupRequested(GroupUserDb group);
}
