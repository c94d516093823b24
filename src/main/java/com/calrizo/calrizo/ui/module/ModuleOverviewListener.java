/*
 * Narrow set of calls that lets collaborators change the toolbar titles, detail pane and up arrow.
 */
package com.calrizo.calrizo.ui.module;

public interface ModuleOverviewListener {

    void hideDetailPane();
    void showDetailPane();

    void setPageTitle(String title);
    void setContentTitle(String title);

    void setHomeButtonVisible(boolean visible);

    /**
     * A do-nothing implementation for holders that need a listener before a real one is assigned.
     */
    ModuleOverviewListener EMPTY = new ModuleOverviewListener() {
        @Override
        public void hideDetailPane() {

        }

        @Override
        public void showDetailPane() {

        }

        @Override
        public void setPageTitle(String title) {

        }

        @Override
        public void setContentTitle(String title) {

        }

        @Override
        public void setHomeButtonVisible(boolean visible) {

        }
    };
}
