/*
 * Contract for the download command: a DbCommand that turns a DownloadRequest into a stored
 * FileModel.
 */
package com.calrizo.calrizo.file.download;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.files.download.DownloadRequest;

public interface FileDownloader extends DbCommand<DownloadRequest, FileModel> {
}
