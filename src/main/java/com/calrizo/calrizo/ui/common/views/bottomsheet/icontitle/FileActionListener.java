/*
 * Callbacks a host implements to receive actions picked from the file menus of MenuBottomSheet.
 * Per-file actions receive the FileModel the sheet was opened for, while the four creation actions
 * take no argument because they act on no existing file. NO_OP ignores every call; MenuBottomSheet
 * holds it before a host attaches and restores it on detach when the host was a
 * FileActionListener, so a click in those windows reaches nothing.
 */
package com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public interface FileActionListener extends ActionListener {
    void onShare(FileModel dataItem);

    void onEditMode(FileModel dataItem);

    void onSync(FileModel dataItem);

    void onCopy(FileModel dataItem);

    void onMove(FileModel dataItem);

    void onRename(FileModel dataItem);

    void onRecents(FileModel dataItem);

    void onVersionHistory(FileModel dataItem);

    void onDetails(FileModel dataItem);

    void onDelete(FileModel dataItem);

    void onGoToParent(FileModel dataItem);

    void onNewFolder();

    void onNewFromGallery();

    void onNewFromCamera();

    void onNewDocument();

    /**
     * Empty implementation of every method, so callers can hold it instead of null and call it
     * without checks.
     */
    FileActionListener NO_OP = new FileActionListener() {
        @Override
        public void onShare(FileModel model) {

        }

        @Override
        public void onEditMode(FileModel model) {

        }

        @Override
        public void onSync(FileModel model) {

        }

        @Override
        public void onCopy(FileModel model) {

        }

        @Override
        public void onMove(FileModel model) {

        }

        @Override
        public void onRename(FileModel model) {

        }

        @Override
        public void onRecents(FileModel model) {

        }

        @Override
        public void onVersionHistory(FileModel model) {

        }

        @Override
        public void onDetails(FileModel model) {

        }

        @Override
        public void onDelete(FileModel model) {

        }

        @Override
        public void onGoToParent(FileModel model) {

        }

        @Override
        public void onNewFolder() {

        }

        @Override
        public void onNewFromGallery() {

        }

        @Override
        public void onNewFromCamera() {

        }

        @Override
        public void onNewDocument() {

        }
    };
}
