/*
 * Callbacks for the group menu, each receiving the group object the sheet was opened with, typed
 * as Object. NO_OP ignores all four and stays MenuBottomSheet's group listener until a host
 * implementing this interface attaches.
 */
package com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle;

public interface GroupActionListener extends ActionListener {
    void onLeaveGroup(Object dataItem);

    void onDeleteGroup(Object dataItem);

    void onRenameGroup(Object dataItem);

    void onChangePicture(Object dataItem);

    GroupActionListener NO_OP = new GroupActionListener() {
        @Override
        public void onLeaveGroup(Object datItem) {

        }

        @Override
        public void onDeleteGroup(Object datItem) {

        }

        @Override
        public void onRenameGroup(Object datItem) {

        }

        @Override
        public void onChangePicture(Object datItem) {

        }
    };
}
