/*
 * Picks file names that do not yet exist in a folder by querying the local database for each
 * candidate. uniqueFileName counts upward with a "-n" suffix until a name is free. mobileFileName
 * builds a "_mobile" variant and only falls back to uniqueFileName when the original name is
 * already taken.
 */
package com.calrizo.calrizo.util;

import android.text.TextUtils;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;

import org.apache.commons.io.FilenameUtils;

public class FileNameHelper {
    /**
     * Proposes a unique file name based on a given one.
     *
     * @param fileName filename to use
     * @param folderId folder id to use
     * @param suffix 0 for original filename, 1+ for indexed duplicates
     * @return free file name
     */
    public static String uniqueFileName(String fileName, int folderId, String userMail, int moduleId, int suffix) {
        // getBaseName drops any directory part and the extension, so "docs/plan.pdf" yields "plan"
        // and "pdf".
        String nameWithoutExt = FilenameUtils.getBaseName(fileName);
        String ext = FilenameUtils.getExtension(fileName);

        // Suffixes are always built from the original name, so they never stack. For example,
        // "plan.pdf" tries "plan.pdf", then "plan-1.pdf", then "plan-2.pdf", and "notes" with no
        // extension tries "notes-1".
        String candidate = suffix > 0
                ? (TextUtils.isEmpty(ext)
                    ? (nameWithoutExt + "-" + suffix)
                    : (nameWithoutExt + "-" + suffix + "." + ext))
                : fileName;

        FileModel fileInFolderByName = RealmQueries.getFileInFolderByName(candidate, folderId, userMail, moduleId);
        if (fileInFolderByName != null) {
            // Recurses once per taken name, so the depth equals the number of consecutive names
            // already in use.
            return uniqueFileName(fileName, folderId, userMail, moduleId, suffix + 1);
        }
        return candidate;
    }

    public static String mobileFileName(String fileName, int targetFolderId, String userMail, int moduleId, int suffix) {
        String nameWithoutExt = FilenameUtils.getBaseName(fileName);
        String ext = FilenameUtils.getExtension(fileName);

        // The check is on the original name, not on the "_mobile" name built below.
        FileModel fileInFolderByName = RealmQueries.getFileInFolderByName(fileName, targetFolderId, userMail, moduleId);

        String potentialMobileFileName = TextUtils.isEmpty(ext)
                ? (nameWithoutExt + "_mobile")
                : (nameWithoutExt + "_mobile" + "." + ext);

        if (fileInFolderByName == null) {
            // Returned without a lookup, so an existing "_mobile" file is not detected when the
            // original name is free.
            return potentialMobileFileName;
        } else {
            // For example, "plan.pdf" already present gives "plan_mobile.pdf" if free, otherwise
            // "plan_mobile-1.pdf" and so on, starting from the caller's suffix.
            return uniqueFileName(potentialMobileFileName, targetFolderId, userMail, moduleId, suffix);
        }
    }

}
