/*
 * Imports a temporary file into storage. It first resolves the parent node id for the target table
 * and then makes the file name unique under that parent. It then hands everything to the file
 * saver and returns the FileModel that the saver produces. The temporary file is deleted whether
 * saving succeeds or throws.
 */
package com.calrizo.calrizo.data.interactors.files.importfile;

import android.text.TextUtils;

import com.calrizo.calrizo.domain.ImportableFile;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeRequest;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb;
import com.calrizo.calrizo.files.saving.FileSaveRequest;
import com.calrizo.calrizo.files.saving.FileSaver;
import com.calrizo.calrizo.util.FileNameHelper;

import java.io.File;

public class ImportFileInteractorImpl implements ImportFileInteractor {

    private final FileSaver importer;

    private final NodeFetcher nodeCreator;


    ImportFileInteractorImpl(
        FileSaver importer,
        NodeFetcher nodeCreator) {
        this.importer = importer;
        this.nodeCreator = nodeCreator;
    }


    private FileModel doImport(ImportableFile importableFile) throws Throwable {
        String fileName = importableFile.getName();
        File tempFile = importableFile.getFile();
        try {


            int tableId = importableFile.getTableId();
            int tableType = importableFile.getType();

            int sectionId = importableFile.getSectionId();
            FileModel parentFile = importableFile.getFileModel();
            String parentId;

            // This branch applies when there is no parent file, the table type is 1 and the
            // section id is not negative. The parent is then the section's stored root id, or an
            // empty string when none is recorded, and no node is created.
            if (parentFile == null && tableType == 1 && sectionId > -1) {
                ModuleSectionRootIdDb rootIdDb = RealmQueries.getSectionRootIdBySectionId(sectionId);
                if (rootIdDb != null)
                    parentId = rootIdDb.getRootId();
                else
                    parentId = "";

            } else {
                parentId = RealmQueries.getRootIdForFile(tableId, tableType, parentFile);
                if (TextUtils.isEmpty(parentId)) {
                    // No root id is known yet, so a node is requested for this table and type, and
                    // its id becomes the parent.
                    parentId = nodeCreator.execute(new NodeRequest(tableId, tableType)).getNodeId();
                }
            }

            // Uniqueness is checked against the resolved parent, so the same name can still be
            // reused under a different parent.
            fileName = FileNameHelper.uniqueFileName(fileName, tableId, parentId, tableType, 0);


            return importer.execute(new FileSaveRequest(tableId,
                parentFile,
                fileName,
                tempFile,
                false,
                tableType,
                sectionId
            ));
        } finally {
            // This runs even when saving throws, so the temporary copy is not kept after a failed
            // import; the result of delete is not checked.
            tempFile.delete();
        }
    }


    @Override
    public FileModel execute(ImportableFile importableFile) throws Throwable {
        return doImport(importableFile);
    }
}
