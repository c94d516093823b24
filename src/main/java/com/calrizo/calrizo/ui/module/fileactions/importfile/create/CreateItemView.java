/*
 * Presenter contract for the create-item screen, adding folder type, section id and folder
 * creation to FileListPresenter.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

import com.calrizo.calrizo.ui.module.filelist.FileListPresenter;

public interface CreateItemView extends FileListPresenter {

     boolean hasFolderType();

     int getFolderType();

     @Override
     void searchFiles(String folderName);

     int getSectionId();

}
