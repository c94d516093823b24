/*
 * Receives file and state events from GroupOverviewActivity, which forwards its callbacks to
 * whichever listener setListener installed.
 */
package com.calrizo.calrizo.ui.groups.groupoverview;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public interface GroupOverviewListener {

    /**
     * Default listener whose six methods do nothing; the activity uses it until a real listener is
     * set.
     */
    GroupOverviewListener NO_OP = new GroupOverviewListener() {

        @Override
        public void onEmpty() {/*NOP*/}

        @Override
        public void onRefresh() {/*NOP*/}

        @Override
        public void onFileOpened(FileModel file) {/*NOP*/}

        @Override
        public void onFileAdded(FileModel file) {/*NOP*/}

        @Override
        public void onRetry() {/*NOP*/}

        @Override
        public void onError() {/*NOP*/}
    };

    void onRefresh();
    void onFileOpened(FileModel file);
    void onFileAdded(FileModel file);
    void onEmpty();
    void onRetry();
    void onError();
}
