/*
 * Parcelable holder for a local file waiting to be created, carrying its name, owner id, table id,
 * parent id and target directory. The public constructor replaces a null or empty name with
 * "untitled". The Parcel form holds the name and the file's absolute path, written and read in
 * that order.
 */
package com.calrizo.calrizo.files.create;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

public class PendingFile implements Parcelable {
    public static final Creator<PendingFile> CREATOR = new Creator<PendingFile>() {
        @Override
        public PendingFile createFromParcel(Parcel in) {
            return new PendingFile(in);
        }

        @Override
        public PendingFile[] newArray(int size) {
            return new PendingFile[size];
        }
    };
    private String name;
    private int belongsToId;
    private String directory;
    private int tableId;
    private String parentId;
    private File file;

    private PendingFile(Parcel in) {
        // Read order must match writeToParcel: name first, then path.
        name = in.readString();
        String path = in.readString();
        // A null path from the parcel becomes an empty-path File rather than a null field.
        file = new File(path == null? "" : path);
    }

    public String getDirectory() {
        return directory;
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return name;
    }

    public int getTableId() {
        return tableId;
    }

    public int getBelongsToId() {
        return belongsToId;
    }

    /**
     * Package-private; FileCreatorImpl in this package reads it.
     */
    String getParentId() {
        return parentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // The absolute path is written, so a relative File comes back from the parcel as its
        // absolute form.
        dest.writeString(file.getAbsolutePath());
    }

    public PendingFile(int belongsToId, String parentId, String name, File file, String directory, int tableId) {
        // TextUtils.isEmpty is true for both null and "", so both give "untitled".
        if (TextUtils.isEmpty(name))
            this.name = "untitled";
        else
            this.name = name;
        this.belongsToId = belongsToId;
        this.directory = directory;
        this.tableId = tableId;
        this.parentId = parentId;
        this.file = file;
    }
}
