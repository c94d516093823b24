/*
 * Stores one user's folder-name segments, keyed by userId, and builds local folder paths from
 * them. Each path builder starts with a separator, joins userPath and tenantPath, adds the
 * segments for its folder kind and ends with a separator, so a caller can append a file or folder
 * name directly. getPathForFolderType picks the builder from a table id.
 */
package com.calrizo.calrizo.data.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.File;

public class FilePathDb extends RealmObject {
    private String uniqueId;
    private String tenantFullName;
    private String subdomainName;
    /**
     * Realm primary key: one row per userId.
     */
    @PrimaryKey
    private String userId;
    private String userPath;
    private String tenantPath;
    private String modulePath;
    private String sharedPath;
    private String contentPath;

    public String getContentPath() {
        return contentPath;
    }

    public String getGenGroupPath(int groupId) {
        // With userPath "u" and tenantPath "t" on a "/" separator, getGenGroupPath(9) gives
        // "/u/t/Groups/9/"; a null segment is joined as the text "null".
        return File.separator + this.userPath + File.separator + this.tenantPath + File.separator + "Groups" + File.separator + groupId + File.separator;
    }

    public String getModuleGroupPath(int moduleId, int groupId) {
        // Uses the same prefix as getSharedPathForModule, then Groups and the group id, for
        // example "/u/t/m/5/s/Groups/9/".
        return File.separator + this.userPath + File.separator + this.tenantPath + File.separator + this.modulePath + File.separator + moduleId + File.separator + this.sharedPath + File.separator + "Groups" + File.separator + groupId + File.separator;
    }

    public String getModulePath() {
        return modulePath;
    }

    // Table ids: 2 shared, 3 general groups, 4 module groups, else module content
    public String getPathForFolderType(int id, int tableId) {
        if (tableId == 2) {
            return getSharedPathForModule(id);
        }
        else if (tableId == 3) {
            return getGenGroupPath(id);
        }
        else if (tableId == 4) {
            // A module-group folder takes the one id as both the module id and the group id.
            return getModuleGroupPath(id, id);
        }
        return getPathForModule(id);
    }

    public String getPathForModule(int moduleId) {
        // For example, modulePath "m" and contentPath "c" give "/u/t/m/5/c/" for module 5.
        return File.separator + this.userPath + File.separator + this.tenantPath + File.separator + this.modulePath + File.separator + moduleId + File.separator + this.contentPath + File.separator;
    }

    public String getPathForModuleAndFolder(int moduleId, String sectionName) {
        // Yields the same string as getPathForSectionedModule, with the section name added as one
        // more folder level.
        return getPathForModule(moduleId) + sectionName + File.separator;
    }

    public String getPathForSectionedModule(int moduleId, String sectionName) {
        return getPathForModule(moduleId) + sectionName + File.separator;
    }


    public String getSharedPath() {
        return sharedPath;
    }

    public String getSharedPathForModule(int moduleId) {
        return File.separator + this.userPath + File.separator + this.tenantPath + File.separator + this.modulePath + File.separator + moduleId + File.separator + this.sharedPath + File.separator;
    }

    public String getSubdomainName() {
        return subdomainName;
    }

    public String getTenantFullName() {
        return tenantFullName;
    }

    public String getTenantPath() {
        return tenantPath;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUserPath() {
        return userPath;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public void setModulePath(String modulePath) {
        this.modulePath = modulePath;
    }

    public void setSharedPath(String sharedPath) {
        this.sharedPath = sharedPath;
    }

    public void setSubdomainName(String subdomainName) {
        this.subdomainName = subdomainName;
    }

    public void setTenantFullName(String tenantFullName) {
        this.tenantFullName = tenantFullName;
    }

    public void setTenantPath(String tenantPath) {
        this.tenantPath = tenantPath;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUserPath(String userPath) {
        this.userPath = userPath;
    }
}
