/*
 * Holds one file or folder entry as a Realm record that can also travel between Android components
 * as a Parcelable. A model is built from server metadata, from a Parcel, or empty for Realm, and
 * is then filled through setters. setFileModel later refreshes its content and path fields in
 * place while keeping its ids. The date getters substitute the Unix epoch for missing dates, and
 * getParamId and setBelongsToId use tableId to pick whether groupId or moduleId holds the owning
 * id.
 */
package com.calrizo.calrizo.data.realmmodels;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calrizo.calrizo.file2.FileUtils;
import com.calrizo.calrizo.network.models.FileMetadataResponse;
import com.calrizo.calrizo.util.MimeTypeUtils;
import com.calrizo.raumgestalter.R;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class FileModel extends RealmObject implements Parcelable {
    /**
     * Realm primary key: no two stored FileModel rows can share this id.
     */
    @PrimaryKey
    private String id;
    private String name;
    private String type;
    private Date createdAt;
    private Date modifiedAt;
    private String absoluteFilePath;
    private String relativeFilePath;
    /**
     * Link to the containing folder's own FileModel; writeToParcel sends it recursively, so the
     * whole parent chain travels with the model.
     */
    private FileModel parentFolder;
    private UserDb createdBy;
    private UserDb lastEditedBy;
    private ModuleDb module;
    private String alfrescoId;
    private String parentId;
    private int moduleId;
    private int groupId;
    private int adapterId;
    /**
     * Selects which of groupId and moduleId is the owning id: 3 and 4 mean groupId, and any other
     * value means moduleId.
     */
    private int tableId;
    private boolean allowDistribution;
    private String relativeFilePathNoName;
    private Date localModifiedAt;
    private Date lastOpenedAt;
    private int fileStatus;
    private int fileRenameStatus;
    private String ownership;

    /**
     * Copies only the node id, name, type, both server dates, ownership and the distribution flag;
     * paths, users, parent and every numeric id stay null or 0 until set.
     */
    public FileModel(FileMetadataResponse fileMetadataResponse) {
        this.id = fileMetadataResponse.getNodeId();
        this.name = fileMetadataResponse.getName();
        this.type = fileMetadataResponse.getType();
        this.createdAt = fileMetadataResponse.getCreatedAt();
        this.modifiedAt = fileMetadataResponse.getUpdatedAt();
        this.ownership = fileMetadataResponse.getOwnership();
        this.allowDistribution = fileMetadataResponse.getAllowDistribution();
    }

    /**
     * Realm needs a public no-argument constructor to create instances when it reads rows.
     */
    public FileModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so adding, removing or
     * reordering a field in one method without the other shifts every later value. Fields absent
     * from both methods, such as module, ownership, the two status fields and lastOpenedAt, come
     * back at their Java defaults.
     */
    protected FileModel(Parcel in) {
        this.id = in.readString();

        this.name = in.readString();

        this.type = in.readString();
        // writeToParcel writes 0 for a null date, so a null date comes back as a Date at epoch 0
        // rather than null, which matches what the getters return for null.
        this.createdAt = new Date(in.readLong());
        this.modifiedAt = new Date(in.readLong());
        this.localModifiedAt = new Date(in.readLong());
        this.absoluteFilePath = in.readString();
        this.relativeFilePath = in.readString();
        // The class loader lets the Parcel find the concrete Parcelable type; a parent written as
        // null reads back as null.
        this.parentFolder = in.readParcelable(FileModel.class.getClassLoader());
        this.createdBy = in.readParcelable(UserDb.class.getClassLoader());
        this.lastEditedBy = in.readParcelable(UserDb.class.getClassLoader());
        this.alfrescoId = in.readString();
        this.parentId = in.readString();
        this.moduleId = in.readInt();
        this.groupId = in.readInt();
        this.adapterId = in.readInt();
        this.tableId = in.readInt();
        this.allowDistribution = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<FileModel> CREATOR = new Creator<FileModel>() {
        @Override
        public FileModel createFromParcel(Parcel in) {
            return new FileModel(in);
        }

        @Override
        public FileModel[] newArray(int size) {
            return new FileModel[size];
        }
    };

    /**
     * Builds a fresh Date at 0 milliseconds, the Unix epoch, on each call; the date getters return
     * it in place of null so callers can compare or format without null checks.
     */
    private Date getEpochDate() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(0);
        return cal.getTime();
    }

    @Override
    public boolean equals(Object o) {
        // Two models are equal when their local ids match, or when both carry a non-empty
        // alfrescoId and those match. For example, ids "a" and "b" with alfrescoId "x" on both are
        // equal, while an empty alfrescoId on either side never counts as a match.
        if (o instanceof FileModel) {
            return getId().equals(((FileModel)o).getId()) ||
                    (!TextUtils.isEmpty(getAlfrescoId()) && !TextUtils.isEmpty(((FileModel)o).getAlfrescoId()) && getAlfrescoId().equals(((FileModel)o).getAlfrescoId()));
        }
        return false;
    }

    public String getAbsoluteFilePath() {
        return absoluteFilePath;
    }

    public int getAdapterId() {
        return adapterId;
    }

    public String getAlfrescoId() {
        return alfrescoId;
    }

    public Date getCreatedAt() {
        if (createdAt == null)
            return getEpochDate();
        else
            return createdAt;
    }

    public UserDb getCreatedBy() {
        return createdBy;
    }

    /**
     * Each unit comes from integer division by 1024, so values are truncated and the largest
     * non-zero unit wins. For example, 1,572,864 bytes gives 1536 KB and 1 MB and is shown with
     * the MB string; 2,047 bytes shows as 1 KB; 900 bytes stays in bytes.
     */
    public String getFileSizeInFormat(Context context) {
        long fileSizeInByte = FileUtils.getFileSize(getAbsoluteFilePath());
        long fileSizeInKB = fileSizeInByte / 1024;
        long fileSizeInMB = fileSizeInKB / 1024;
        if (fileSizeInMB > 0) {
            return String.format(Locale.getDefault(), context.getString(R.string.file_size_mb), fileSizeInMB);
        } else if (fileSizeInKB > 0) {
            return String.format(Locale.getDefault(), context.getString(R.string.file_size_kb), fileSizeInKB);
        }
        return String.format(Locale.getDefault(), context.getString(R.string.file_size_b), fileSizeInByte);
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public UserDb getLastEditedBy() {
        return lastEditedBy;
    }

    /**
     * Returns the last editor's name when it is non-empty, otherwise the creator's non-empty name,
     * otherwise an empty string, so callers never get null.
     */
    public String getLastEditedByName() {
        if (lastEditedBy == null && createdBy == null) {
            return "";
        } else if (lastEditedBy != null && !TextUtils.isEmpty(lastEditedBy.getName())) {
            return lastEditedBy.getName();
        } else if (createdBy != null && !TextUtils.isEmpty(createdBy.getName())) {
            return createdBy.getName();
        }
        return "";
    }

    public Date getLastOpenedAt() {
        return lastOpenedAt;
    }

    public Date getLocalModifiedAt() {
        if (localModifiedAt == null)
            return getEpochDate();
        else
            return localModifiedAt;
    }

    public Date getModifiedAt() {
        if (modifiedAt == null)
            return getEpochDate();
        else
            return modifiedAt;
    }

    public ModuleDb getModule() {
        return module;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getName() {
        return name;
    }

    public String getOwnership() {
        return ownership;
    }

    // Table ids 3 and 4 are group folders, everything else belongs to a module
    public int getParamId() {
        // Reads the field that setBelongsToId fills for the same table id. setBelongsToId does not
        // store tableId itself, so setTableId must be called with the same value for this to
        // return the id just set.
        if (tableId == 3) {
            return groupId;
        }
        else if (tableId == 4) {
            return groupId;
        }
        return moduleId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRelativeFilePath() {
        return relativeFilePath;
    }

    public String getRelativeFilePathNoName() {
        return relativeFilePathNoName;
    }

    /**
     * Prefers alfrescoId when it is non-empty, otherwise the local id.
     */
    public String getServerRelevantId() {
        if (TextUtils.isEmpty(alfrescoId))
            return id;
        else
            return alfrescoId;
    }

    public int getTableId() {
        return tableId;
    }

    public String getType() {
        return type;
    }

    /**
     * A type of "folder" gets the folder icon; anything else, including a null type, gets an icon
     * chosen from the file name by MimeTypeUtils.
     */
    public int getTypeDrawable() {
        if (isFolder()) {
            return R.drawable.ic_folder;
        }
        return MimeTypeUtils.getFileIconRes(getName());
    }

    @Override
    public int hashCode() {
        // equals matches on either the local id or the alfrescoId, so no single id can key the hash.
        return 0;
    }

    public boolean isAllowDistribution() {
        return allowDistribution;
    }

    /**
     * Comparing from the constant makes a null type yield false here and in isFolder instead of
     * throwing.
     */
    public boolean isFile() {
        return "file".equals(getType());
    }

    public boolean isFolder() {
        return "folder".equals(getType());
    }

    public boolean isSynced() {
        return fileStatus == 1 && fileRenameStatus == 1;
    }

    public void setAbsoluteFilePath(String absoluteFilePath) {
        this.absoluteFilePath = absoluteFilePath;
    }

    public void setAdapterId(int adapterId) {
        this.adapterId = adapterId;
    }

    public void setAlfrescoId(String alfrescoId) {
        this.alfrescoId = alfrescoId;
    }

    public void setAllowDistribution(boolean allowDistribution) {
        this.allowDistribution = allowDistribution;
    }

    /**
     * Writes the id into groupId for table ids 3 and 4 and into moduleId otherwise, leaving the
     * other field untouched; for example, setBelongsToId(7, 3) sets groupId to 7 and keeps
     * moduleId.
     */
    public void setBelongsToId(int id, int tableId) {
        if (tableId == 3) {
            this.groupId = id;
        }
        else if (tableId == 4) {
            this.groupId = id;
        }
        else {
            this.moduleId = id;
        }
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(UserDb createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Refreshes name, type, dates, paths and the distribution flag from another model, while
     * keeping this record's id, alfrescoId, parent, users, numeric ids and statuses. Dates go
     * through the source's getters, so a null date there arrives here as the epoch date.
     */
    public void setFileModel(FileModel fileModel) {
        this.name = fileModel.getName();
        this.type = fileModel.getType();
        this.createdAt = fileModel.getCreatedAt();
        this.modifiedAt = fileModel.getModifiedAt();
        this.localModifiedAt = fileModel.getLocalModifiedAt();
        this.absoluteFilePath = fileModel.getAbsoluteFilePath();
        this.relativeFilePath = fileModel.getRelativeFilePath();
        this.relativeFilePathNoName = fileModel.getRelativeFilePathNoName();
        this.allowDistribution = fileModel.isAllowDistribution();
    }

    public void setFileRenameStatus(int fileRenameStatus) {
        this.fileRenameStatus = fileRenameStatus;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastEditedBy(UserDb lastEditedBy) {
        this.lastEditedBy = lastEditedBy;
    }

    public void setLastOpenedAt(Date lastOpenedAt) {
        this.lastOpenedAt = lastOpenedAt;
    }

    public void setLocalModifiedAt(Date localModifiedAt) {
        this.localModifiedAt = localModifiedAt;
    }

    public void setModifiedAt(Date modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRelativeFilePath(String relativeFilePath) {
        this.relativeFilePath = relativeFilePath;
    }

    public void setRelativeFilePathNoName(String relativeFilePathNoName) {
        this.relativeFilePathNoName = relativeFilePathNoName;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Zero because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The field order here is the contract that the Parcel constructor reads back.
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(type);
        // Null dates are written as 0 because writeLong takes a primitive.
        parcel.writeLong(createdAt != null? createdAt.getTime() : 0);
        parcel.writeLong(modifiedAt != null? modifiedAt.getTime() : 0);
        parcel.writeLong(localModifiedAt != null? localModifiedAt.getTime() : 0);
        parcel.writeString(absoluteFilePath);
        parcel.writeString(relativeFilePath);
        parcel.writeParcelable(parentFolder, i);
        parcel.writeParcelable(createdBy, i);
        parcel.writeParcelable(lastEditedBy, i);
        parcel.writeString(alfrescoId);
        parcel.writeString(parentId);
        parcel.writeInt(moduleId);
        parcel.writeInt(groupId);
        parcel.writeInt(adapterId);
        parcel.writeInt(tableId);
        parcel.writeByte((byte) (allowDistribution ? 1 : 0));
    }
}
