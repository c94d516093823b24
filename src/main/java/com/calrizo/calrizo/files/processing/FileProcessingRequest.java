/*
 * Carries everything FileProcessorImpl needs to render one PDF page and store it: the owner
 * (groupId) and table, the optional parent FileModel, the desired name, the PDF page options and
 * the section. Every field is set once in the constructor, and none has a setter.
 */
package com.calrizo.calrizo.files.processing;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.pspdfkit.document.processor.NewPage;

public class FileProcessingRequest {
    private FileModel fileModel;
    private String fileName;
    private int groupId;
    private int tableId;
    private NewPage pdfOptions;
    private int sectionId;


    public FileProcessingRequest(
            int groupId,
            NewPage pdfOptions,
            FileModel fileModel,
            String fileName,
            int tableId,
            int sectionId
    ) {
        this.groupId = groupId;
        this.pdfOptions = pdfOptions;
        this.fileModel = fileModel;
        this.fileName = fileName;
        this.tableId = tableId;
        this.sectionId = sectionId;
    }

    public FileModel getFileModel() {
        return fileModel;
    }

    public String getFileName() {
        return fileName;
    }

    public int getTableId() {
        return tableId;
    }

    public int getGroupId() {
        return groupId;
    }

    /**
     * Package-private, so only code in this package reads the page options.
     */
    NewPage getPdfOptions() {
        return pdfOptions;
    }

    public int getSectionId() {
        return sectionId;
    }
}
