/*
 * Contract that FileListFragment drives: it keeps the current folder and search query, reloads,
 * opens, deletes, saves and searches files, turns images into documents and merges new PDF pages,
 * and answers the empty-state and header checks for publication, section support, group name and
 * links. Through Cancellable it also carries a cancel contract.
 */
package com.calrizo.calrizo.ui.module.filelist;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.pspdfkit.document.processor.NewPage;

import java.util.List;

public interface FileListPresenter extends Cancellable {

    FileModel getCurrentFolder();

    boolean navigateUp();

    void openFolder(FileModel item);

    void reloadFiles();

    void deleteFiles(List<FileModel> selectedFiles);

    void searchFiles(String query);

    boolean isSectionSupported();

    String getSearchQuery();

    void createDocument(Context context, String name, Uri imageUri);

    void mergeDocument(String name, NewPage payload);

    boolean isElearningSection();

    int getModuleType();

    void setSearchView(SearchView searchView);

    void saveFiles(List<FileModel> items);

    void trackScreen();

    boolean isPublished();

    String getGroupName();

    String getFileLink(FileModel item);

    void uploadFromStorage();

    String getFolderLink();

    void selectFile(FileModel item);

}
