/*
 * Callback contract for position changes with a pending count, refresh requests and clearing;
 * NO_OP ignores each call so callers can skip null checks.
 */
package com.calrizo.calrizo.ui.module.files.list.callbacks;

public interface ListEventListener {

    ListEventListener NO_OP = new ListEventListener() {
        @Override public void onPositionChanged(int pendingCount) {
        }

        @Override
        public void onRefresh() {}

        @Override
        public void onCleared() {

        }
    };

    void onPositionChanged(int pendingCount);

    void onRefresh();

    void onCleared();
}
