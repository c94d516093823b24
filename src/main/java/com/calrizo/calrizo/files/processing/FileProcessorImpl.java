/*
 * Renders one new PDF page from the request's options into a cache file, passes that file to
 * FileSaver for storage, then deletes the cache copy and reports true. A unique file name is built
 * from the requested name, owner, table and a root id. The root id comes from the section's stored
 * record when there is no parent file, the table is 1 and a section id is given. Otherwise it
 * comes from the stored root id for the file, fetched through NodeFetcher when none is stored.
 */
package com.calrizo.calrizo.files.processing;

import android.text.TextUtils;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.files.saving.FileSaveRequest;
import com.calrizo.calrizo.files.saving.FileSaver;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeRequest;
import com.calrizo.calrizo.util.FileNameHelper;
import com.pspdfkit.document.processor.PdfProcessor;
import com.pspdfkit.document.processor.ProcessorTask;

import java.io.File;

public class FileProcessorImpl implements FileProcessor {

    private final FileSaver fileSaver;
    private final NodeFetcher nodeProvider;

    FileProcessorImpl(
            FileSaver fileSaver,
            NodeFetcher nodeProvider
    ) {
        this.fileSaver = fileSaver;
        this.nodeProvider = nodeProvider;
    }

    private void processFile(FileProcessingRequest request) throws Throwable {
        FileModel fileModel = request.getFileModel();
        String name = request.getFileName();
        int groupId = request.getGroupId();
        int tableId = request.getTableId();
        int sectionId = request.getSectionId();

        String rootId;

        // A missing section record gives an empty root id rather than an error.
        if (fileModel == null && tableId == 1 && sectionId > -1) {
            ModuleSectionRootIdDb rootIdDb = RealmQueries.getSectionRootIdBySectionId(sectionId);

            if (null != rootIdDb) {
                rootId = rootIdDb.getRootId();
            } else {
                rootId = "";
            }
        } else {
            rootId = RealmQueries.getRootIdForFile(groupId, tableId, fileModel);
            if (TextUtils.isEmpty(rootId)) {
                // The fetch may throw, which stops processing before any file is written.
                rootId = nodeProvider.execute(new NodeRequest(groupId, tableId)).getNodeId();
            }

        }

        String uniqueName = FileNameHelper.uniqueFileName(name, groupId, rootId, tableId, 0);

        File file = new File(CalriZoEduApp.getInstance().getCacheDir(), uniqueName);

        // Render the PDF into a temporary cache file, save it, then drop the temporary copy
        PdfProcessor.processDocument(ProcessorTask.newPage(request.getPdfOptions()), file);

        fileSaver.execute(new FileSaveRequest(groupId, fileModel, uniqueName, file, false, tableId, sectionId));

        // Reached only when rendering and saving both return normally; the saver has already
        // copied the bytes elsewhere.
        file.delete();
    }

    @Override
    public Boolean execute(FileProcessingRequest args) throws Throwable {
        processFile(args);
        return true;
    }

}
