/*
 * Renames a file model's file on disk to a unique name, then rewrites its absolute and relative
 * paths in the Realm database. For a folder, it also rewrites the stored paths of everything
 * beneath it. execute hands the model to renameModel, which picks the name, calls renameOnDisk,
 * and updates the record only if the disk rename succeeds. For folders it then calls
 * updateChildPaths, which recurses through the subtree. Each method opens its own default Realm
 * instance and commits once per record.
 */
package com.calrizo.calrizo.d.i.g.filerename2;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.util.FileNameHelper;

import io.realm.Realm;

import java.io.File;
import java.util.Calendar;

public class FileRenameHandler implements FileRenameUseCase {
    /**
     * Rename file on disk
     *
     * @param oldPath  current file path
     * @param newName new file name
     * @return returns new file path
     */
    private String renameOnDisk(String oldPath, String newName) {
        // The new file stays in the old file's directory, so "/x/Content/a.txt" renamed to "b.txt"
        // becomes "/x/Content/b.txt". renameTo reports failure by returning false, and that is
        // turned into an empty string for the caller to test.
        File oldFile = new File(oldPath);
        File parent = oldFile.getParentFile();
        String newPath = parent.getAbsolutePath() + File.separator + newName;
        File toRename = new File(newPath);
        return oldFile.renameTo(toRename) ? newPath : "";
    }

    /**
     * Only the database is touched here, because renaming a directory on disk already moved its
     * contents. Each child listed by getFolderContents gets a path under fileAbsPath, and
     * subfolders are walked depth first.
     */
    private void updateChildPaths(String fileAbsPath, FileModel file, int tableId) {

        try (Realm realm = Realm.getDefaultInstance()) {
            for (FileModel inner : RealmQueries.getFolderContents(tableId, file.getParamId(), file,"")) {
                String newInnerPath = fileAbsPath + File.separator + inner.getName();
                if (!newInnerPath.isEmpty()) {
                    if (!realm.isInTransaction()) {
                        realm.beginTransaction();
                    }
                    // Root folder the relative paths start from
                    String rootFolderName = "Groups";
                    // Table 2 maps to "Collaboration", tables 3 and 4 keep "Groups", and every
                    // other table maps to "Content".
                    if (tableId == 2) {
                        rootFolderName = "Collaboration";
                    } else if (tableId != 3 && tableId != 4) {
                        rootFolderName = "Content";
                    }
                    // The root name must occur in the path, otherwise indexOf gives -1 and
                    // substring throws. For "/d/Content/docs/b.txt" this gives
                    // "Content/docs/b.txt" and, without the name, "Content/docs".
                    String newRelPath = newInnerPath.substring(newInnerPath.indexOf(rootFolderName));
                    String newRelPathNoName = newInnerPath.substring(newInnerPath.indexOf(rootFolderName), newInnerPath.lastIndexOf(File.separator));
                    inner.setAbsoluteFilePath(newInnerPath);
                    inner.setRelativeFilePath(newRelPath);
                    inner.setRelativeFilePathNoName(newRelPathNoName);
                    realm.copyToRealmOrUpdate(inner);
                    realm.commitTransaction();
                    if (inner.isFolder()) {
                        // The recursion runs after this child's commit, so the nested call begins
                        // a fresh transaction of its own.
                        updateChildPaths(newInnerPath, inner, tableId);
                    }
                }

            }
        }
    }


    private FileModel renameModel(FileModel model) {

        try (Realm realm = Realm.getDefaultInstance()) {
            // The unique name is written to the model before the disk rename, so both the file and
            // the record receive the same name.
            String newName = FileNameHelper.uniqueFileName(model.getName(), model.getParamId(), model.getParentId(), model.getTableId(),0);
            model.setName(newName);

            String newPath = renameOnDisk(model.getAbsoluteFilePath(), model.getName());
            // An empty path means the disk rename failed; the database is left untouched and null
            // is returned.
            if (!newPath.isEmpty()) {

                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }

                // Root folder the relative paths start from
                String rootFolderName = "Groups";
                if (model.getTableId() == 2) {
                    rootFolderName = "Collaboration";
                } else if (model.getTableId() != 3 && model.getTableId() != 4) {
                    rootFolderName = "Content";
                }

                String newRelPath = newPath.substring(newPath.indexOf(rootFolderName));
                String newRelPathNoName = newPath.substring(newPath.indexOf(rootFolderName), newPath.lastIndexOf(File.separator));
                model.setAbsoluteFilePath(newPath);
                model.setRelativeFilePath(newRelPath);
                model.setRelativeFilePathNoName(newRelPathNoName);
                model.setLocalModifiedAt(Calendar.getInstance().getTime());

                model.setFileRenameStatus(10);
                realm.copyToRealmOrUpdate(model);
                realm.commitTransaction();
                // Children are updated only after the renamed folder itself has been committed.
                if (model.isFolder()){
                    updateChildPaths(newPath, model, model.getTableId());
                }if (model.isManaged()) model = realm.copyFromRealm(model);
                return  model;

            }

            return null;
        }
    }

    @Override
    public FileModel execute(FileModel params) throws Throwable {
        return renameModel(params);
    }
}
