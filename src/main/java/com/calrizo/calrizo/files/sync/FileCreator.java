/*
 * Creates a local FileModel on the server. execute works out the entry's local path and a
 * server-side parent id, then sends either a create-folder request or a multipart upload, each
 * with the token from BaseRepository. The parent id is kept as given when it equals the root id
 * from NodeIdProvider or a stored section root. Otherwise the parent record's server id replaces
 * it. The server's FileMetadataResponse is returned unchanged to the caller.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeIdProvider;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeRequest;
import com.calrizo.calrizo.data.actions.tasks.upload.UploadRequest;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb;
import com.calrizo.calrizo.network.models.CreateFolderRequest;
import com.calrizo.calrizo.network.models.FileMetadataResponse;
import com.calrizo.calrizo.file.FileApi;
import com.calrizo.calrizo.file2.FileUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileCreator extends BaseRepository implements FileCreateAction {
    private final FileApi api;
    private final NodeIdProvider rootIdProvider;

    FileCreator(FileApi api, NodeIdProvider rootIdProvider) {
        this.api = api;
        this.rootIdProvider = rootIdProvider;
    }

    /**
     * Drops at most one trailing File.separator, so "/x/docs/" becomes "/x/docs" and "/x/docs//"
     * becomes "/x/docs/"; null and empty input come back unchanged.
     */
    private String trimTrailingSeparator(String input) {
        if (input != null && input.length() > 0 &&
                String.valueOf(input.charAt(input.length()-1)).equals(File.separator)) {
            input = input.substring(0, input.length()-1);
        }
        return input;
    }

    private FileMetadataResponse uploadFile(UploadRequest request) throws Throwable {
        // The file goes in a multipart part named "file", and the parent id travels as a separate
        // text/plain body.
        MultipartBody.Part filePost = FileUtils.createMultipartPart("file",
                request.getFileName(), request.getFile());

        RequestBody descBody =
                RequestBody.create(MediaType.parse("text/plain"), request.getParentId());

        return api.uploadFile(getToken(), descBody, filePost);
    }

    private FileMetadataResponse createFolder(CreateFolderRequest request) throws Throwable {
        return api.createFolder(getToken(), request);
    }

    @Override
    public FileMetadataResponse execute(FileModel input) throws Throwable {

        String parentId = input.getParentId();
        String fileName = input.getName();
        boolean isFolder = input.isFolder();
        int tableId = input.getTableId();
        int paramId = input.getParamId();
        FileModel parentModel = RealmQueries.getFileById(input.getParentId());
        // With a stored parent, the path is rebuilt from the parent's path: parent "/x/docs/" and
        // name "a.txt" give "/x/docs/a.txt". Without a stored parent, the input's own path is
        // kept.
        String absoluteFilePath = parentModel == null ? input.getAbsoluteFilePath()
                : trimTrailingSeparator(parentModel.getAbsoluteFilePath())
                    + File.separator + fileName;

        File newFile = new File(absoluteFilePath);
        // Root id for this param and table pair; a parent equal to it needs no translation below.
        String rootId = rootIdProvider.execute(new NodeRequest(paramId, tableId));

        // Unless the parent is a section root, resolve it to its server id ("_m" when unknown)
        ModuleSectionRootIdDb rootIdDb = RealmQueries.getSectionRootIdByRootId(parentId);
        if (!parentId.equals(rootId) && rootIdDb==null) {
            FileModel parentFile = RealmQueries.getFileById(parentId);
            parentId = parentFile != null ? parentFile.getServerRelevantId() : "_m";
        }

        // Reached both when no parent record exists and when a resolved server id itself ends in
        // "_m"; no request is sent in either case.
        if (parentId.endsWith("_m")) {
            throw new Throwable("Parent id could not be found");
        }

        FileMetadataResponse response;
        // Folders need only the name and parent id; only the upload uses the File built from the
        // path above.
        if (isFolder) {
            CreateFolderRequest folderRequest = new CreateFolderRequest(fileName, parentId);
            response = createFolder(folderRequest);
        } else {
            UploadRequest request = new UploadRequest(parentId,
                    fileName, newFile);
            response = uploadFile(request);
        }

        return response;
    }

}
