/*
 * Listener a BaseActivity holds for the currently started ScreenFragment; EMPTY is the no-op
 * instance it holds the rest of the time.
 */
package com.calrizo.calrizo.base;

import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;

public interface ScreenListener {
    void onDataChanged(Object data);
    void onDismiss();

    void onItemUnchecked(CheckItem item, int position);

    ScreenListener EMPTY = new ScreenListener() {
        @Override
        public void onDataChanged(Object data) {}

        @Override
        public void onDismiss() {}

        @Override
        public void onItemUnchecked(CheckItem item, int position) {}
    };

}
