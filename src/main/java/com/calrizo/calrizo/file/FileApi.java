/*
 * Blocking file and folder operations keyed by node ids, paths or tokens: fetching nodes and their
 * metadata, downloading and uploading content, renaming, creating folders, replacing files and
 * paged searching. Every method takes the access token explicitly and may throw any Throwable.
 * FileApiImpl checks connectivity first and then runs one synchronous request per method.
 */
package com.calrizo.calrizo.file;

import com.calrizo.calrizo.network.models.CreateFolderRequest;
import com.calrizo.calrizo.network.models.FileMetadataResponse;
import com.calrizo.calrizo.network.models.NodeResponse;
import com.calrizo.calrizo.network.models.RenameFileRequest;
import com.calrizo.calrizo.network.models.SearchNodesRequest;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface FileApi {

    NodeResponse getNode(String accessToken, Integer nodeId) throws Throwable;

    NodeResponse getNodeInfo(String accessToken, Integer nodeId) throws Throwable;

    ResponseBody downloadFile(String accessToken, String nodeId) throws Throwable;

    /**
     * In FileApiImpl the RequestBody is passed to uploadFileWithRename next to the file part,
     * together with a fixed true flag.
     */
    FileMetadataResponse uploadFile(String accessToken, RequestBody type, MultipartBody.Part part) throws Throwable;

    FileMetadataResponse renameFile(String accessToken, String nodeId, RenameFileRequest request) throws Throwable;

    /**
     * In FileApiImpl the result falls back to the response's error body when the success body is
     * null, so callers can receive non-success content here.
     */
    ResponseBody getFileContent(String accessToken, String nodeId) throws Throwable;

    NodeResponse getNodeByPath(String accessToken, String path) throws Throwable;

    FileMetadataResponse createFolder(String accessToken, CreateFolderRequest request) throws Throwable;

    NodeResponse getNodeDetails(String accessToken, Integer nodeId) throws Throwable;

    FileMetadataResponse replaceFile(String accessToken, String nodeId, MultipartBody.Part part) throws Throwable;

    NodeResponse getNodeSummary(String accessToken, Integer nodeId) throws Throwable;

    /**
     * SearchNodesRequest supplies the query, sort field, sort direction, page number and page
     * size, which FileApiImpl passes on as separate arguments.
     */
    List<FileMetadataResponse> searchNodes(String accessToken, String nodeId, SearchNodesRequest request) throws Throwable;


}
