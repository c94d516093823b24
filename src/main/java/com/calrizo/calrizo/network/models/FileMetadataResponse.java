/*
 * Metadata for a file or folder node, parsed by Gson or built from a stored FileModel. The last
 * breadcrumb is treated as the direct parent and supplies the parent id and modified date. Root
 * type and root id together yield a module id.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;
import com.calrizo.calrizo.data.realmmodels.FileModel;

import java.util.Date;
import java.util.List;

public class FileMetadataResponse {

    @SerializedName("section")
    private SectionInfoResponse sectionInfoResponse;

    @SerializedName("name")
    private String name;

    @SerializedName("node")
    private String nodeId;

    @SerializedName("root_id")
    private String rootId;

    @SerializedName("root_type")
    private String rootType;

    @SerializedName("breadcrumbs")
    private List<Breadcrumbs> breadcrumbs;

    @SerializedName("is_folder")
    private Boolean isFolder;

    @SerializedName("created_at")
    private Date createdAt;

    @SerializedName("ownership")
    private String ownership;

    @SerializedName("updated_at")
    private Date updatedAt;

    @SerializedName("allow_distribution")
    private Boolean allowDistribution;

    /**
     * Copies only the values FileModel holds. Section, root, breadcrumbs and ownership stay null,
     * so the parent and module getters need data parsed from JSON.
     */
    public FileMetadataResponse(FileModel fileModel) {
        this.nodeId = fileModel.getId();
        this.name = fileModel.getName();
        this.createdAt = fileModel.getCreatedAt();
        this.updatedAt = fileModel.getModifiedAt();
        this.nodeId = fileModel.getId();
        this.isFolder = fileModel.isFolder();
        this.allowDistribution = fileModel.isAllowDistribution();
    }

    private String getRootId() {
        return rootId;
    }

    private String getRootType() {
        return rootType;
    }

    /**
     * A missing flag counts as allowed: null and true give true, and only false gives false.
     */
    public boolean getAllowDistribution() {
        return allowDistribution == null || allowDistribution;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Boolean getFolder() {
        return isFolder;
    }

    /**
     * A root type of "module", in any case, makes the root id parse as an int: "MODULE" with "42"
     * gives 42. Other types give -1. A non-numeric id throws NumberFormatException, and rootType
     * must be non-null.
     */
    public int getModuleId() {
        if (getRootType().equalsIgnoreCase("module")) {
            return Integer.parseInt(getRootId());
        }
        return -1;
    }

    public String getName() {
        return name;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getOwnership() {
        return ownership;
    }

    /**
     * @return parent id or empty String if there is no parent
     */
    public String getParentId() {
        // Takes the last breadcrumb as the parent, so breadcrumbs itself must be non-null.
        if (breadcrumbs.size() > 0) {
            return breadcrumbs.get(breadcrumbs.size() - 1).getId();
        }
        return "";
    }

    /**
     * @return parent modified date or null if it doesn't exist
     */
    public Date getParentModified() {
        // Same rule as getParentId: it reads the last breadcrumb, and breadcrumbs must be
        // non-null.
        if (breadcrumbs.size() > 0) {
            return breadcrumbs.get(breadcrumbs.size() - 1).getModifiedDate();
        }
        return null;
    }

    public String getType() {
        // Unboxes isFolder, so that flag must be non-null here.
        return isFolder ? "folder" : "file";
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public SectionInfoResponse getSectionInfoResponse() {
        return sectionInfoResponse;
    }

    /**
     * One ancestor entry in the breadcrumb list, holding its id, name and last modification date.
     */
    class Breadcrumbs {
        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("modified")
        private Date modifiedDate;

        public String getId() {
            return id;
        }

        Date getModifiedDate() {
            return modifiedDate;
        }

        public String getName() {
            return name;
        }
    }
}
