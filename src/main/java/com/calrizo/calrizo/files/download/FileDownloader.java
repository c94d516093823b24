/*
 * Command contract turning a DownloadRequest into a locally stored FileModel.
 */
package com.calrizo.calrizo.files.download;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.domain.usecases.DbCommand;

public interface FileDownloader extends DbCommand<DownloadRequest, FileModel> {
}
