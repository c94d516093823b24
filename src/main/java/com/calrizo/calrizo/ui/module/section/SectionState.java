/*
 * Read-only status flags and a file selection hook for a section, with a built-in do-nothing
 * instance.
 */
package com.calrizo.calrizo.ui.module.section;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public interface SectionState {

    /**
     * Null object that reports false for every flag and ignores file selection, for use where no
     * real state is attached.
     */
    SectionState NONE =new SectionState(){
        @Override
        public boolean isBusy() {
            return false;
        }

        @Override
        public void onFileSelected(FileModel file) {

        }

        @Override
        public boolean isReadOnly() {
            return false;
        }

        @Override
        public boolean isVisible() {
            return false;
        }

        @Override
        public boolean isFinished() {
            return false;
        }
    };

    boolean isBusy();

    void onFileSelected(FileModel file);

    boolean isReadOnly();

    boolean isVisible();

    boolean isFinished();

}
