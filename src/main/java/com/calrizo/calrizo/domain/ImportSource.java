/*
 * Wraps the ordered list of items for one import run, and getSelectionSize is simply that list's
 * size.
 */
package com.calrizo.calrizo.domain;

import android.net.Uri;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The items of one import run, in the order they are imported.
 */
public class ImportSource {
    private final List<ImportableFile> files;

    public ImportSource(List<ImportableFile> files) {
        // Copies the given list so later changes to the caller's list do not alter this run;
        // getFiles still hands out this copy itself, not a read-only view.
        this.files = new ArrayList<>(files);
    }

    /**
     * A single item imported under the name the user entered.
     */
    public ImportSource(Uri uri, String name, FileModel folder, int tableId, int type, int sectionId) {
        this(Collections.singletonList(new ImportableFile(uri, name, folder, false, tableId, type, sectionId)));
    }

    public List<ImportableFile> getFiles() {
        return files;
    }

    public int getSelectionSize() {
        return files.size();
    }
}
