/*
 * Callbacks for the reduced file menu built by createPreviewMenu: share, recents, settings and
 * details, each given the sheet's FileModel. MenuBottomSheet checks this type before
 * FileActionListener, and NO_OP ignores all four calls.
 */
package com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public interface LimitedFileActionListener extends ActionListener {
    void onDetails(FileModel dataItem);

    void onSettings(FileModel dataItem);

    void onShowRecents(FileModel dataItem);

    void onShare(FileModel dataItem);

    LimitedFileActionListener NO_OP = new LimitedFileActionListener() {
        @Override
        public void onDetails(FileModel model) {

        }

        @Override
        public void onSettings(FileModel dataItem) {

        }

        @Override
        public void onShowRecents(FileModel dataItem) {

        }

        @Override
        public void onShare(FileModel dataItem) {

        }
    };
}
