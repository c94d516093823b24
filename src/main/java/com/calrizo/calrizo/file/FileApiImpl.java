package com.calrizo.calrizo.file;

import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.calrizo.network.models.CreateFolderRequest;
import com.calrizo.calrizo.network.models.FileMetadataResponse;
import com.calrizo.calrizo.network.models.NodeResponse;
import com.calrizo.calrizo.network.models.RenameFileRequest;
import com.calrizo.calrizo.network.models.SearchNodesRequest;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import timber.log.Timber;

/**
 * Every method checks connectivity first and throws NoNetworkException when offline, so no request
 * is sent. Otherwise it runs the call on the calling thread and passes the response through one of
 * four checks before returning. Which check a method uses decides which error responses throw, so
 * keep it when editing.
 */
public class FileApiImpl extends BaseApiPresenter implements FileApi {

    /**
     * Package-private; FileApiFactory creates instances and calls setSession and
     * setConnectivityChecker, whose values every method here reads.
     */
    FileApiImpl() {
    }

    @Override
    public NodeResponse getNode(String accessToken, Integer nodeId) throws Throwable {
        // A null nodeId is not rejected here; it is handed to getPrivateRootNode as it is.
        if (!connectivityChecker.isConnected()) {
            // no network connection, throw exception
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // make network request, this will run synchronously
        final retrofit2.Response<NodeResponse> response = session
                .getPrivateRootNode(accessToken, nodeId).execute();
        throwOnHttpError(response);
        return response.body();


    }

    @Override
    public NodeResponse getNodeInfo(String accessToken, Integer nodeId) throws Throwable {
        if (!connectivityChecker.isConnected()) {
            // no network connection, throw exception
            Timber.e("No network connection");
            throw new NoNetworkException();
        }


        // make network request, this will run synchronously
        final retrofit2.Response<NodeResponse> response = session
                .getModuleGroupRootNode(accessToken, nodeId).execute();
        throwOnHttpError(response);
        return response.body();

    }

    @Override
    public ResponseBody downloadFile(String accessToken, String nodeId) throws Throwable {
        if (!connectivityChecker.isConnected()) {
            // no network connection, throw exception
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // make network request, this will run synchronously
        final retrofit2.Response<ResponseBody> response = session
                .getNodeContent(accessToken, nodeId).execute();
        // This uses ensureSuccessful rather than throwOnHttpError, unlike the other
        // ResponseBody-returning method, getFileContent.
        ensureSuccessful(response);
        return response.body();

    }

    /**
     * The third argument to uploadFileWithRename is fixed at true; callers of this method cannot
     * change it.
     */
    @Override
    public FileMetadataResponse uploadFile(String accessToken, RequestBody folderToken, MultipartBody.Part fileToken) throws Throwable {
        if (!connectivityChecker.isConnected()) {
            // no network connection, throw exception
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // make network request, this will run synchronously
        final retrofit2.Response<FileMetadataResponse> response = session
                .uploadFileWithRename(accessToken, folderToken, true, fileToken).execute();
        // uploadFile, renameFile and createFolder share ignoreMissingNodeResponse; keep them in
        // step if one changes.
        ignoreMissingNodeResponse(response);
        return response.body();

    }

    @Override
    public FileMetadataResponse renameFile(String accessToken, String folderToken, RenameFileRequest request) throws Throwable {
        if (!connectivityChecker.isConnected()) {
            // no network connection, throw exception
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // make network request, this will run synchronously
        final retrofit2.Response<FileMetadataResponse> response = session
                .renameNode(accessToken, folderToken, request).execute();
        ignoreMissingNodeResponse(response);
        return response.body();

    }

    @Override
    public ResponseBody getFileContent(String accessToken, String folderToken) throws Throwable {
        if (!connectivityChecker.isConnected()) {
            // no network connection, throw exception
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // make network request, this will run synchronously
        final retrofit2.Response<ResponseBody> response = session
                .deleteNode(accessToken, folderToken).execute();
        // This is the only method using ignoreMissingNode, and the only one that can return errorBody() in
        // place of body(). If both are null, null is returned.
        ignoreMissingNode(response);
        // fall back to the error body when the response has no body
        return response.body() != null ? response.body() : response.errorBody();

    }

    @Override
    public NodeResponse getNodeByPath(String accessToken, String folderToken) throws Throwable {
        if (!connectivityChecker.isConnected()) {
            // no network connection, throw exception
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // make network request, this will run synchronously
        final retrofit2.Response<NodeResponse> response = session
                .getNodeTree(accessToken, folderToken).execute();
        throwOnHttpError(response);
        return response.body();

    }

    @Override
    public FileMetadataResponse createFolder(String accessToken, CreateFolderRequest request) throws Throwable {

        if (!connectivityChecker.isConnected()) {
            // no network connection, throw exception
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // make network request, this will run synchronously
        final retrofit2.Response<FileMetadataResponse> response = session
                .createFolder(accessToken, request).execute();
        ignoreMissingNodeResponse(response);
        return response.body();

    }

    @Override
    public NodeResponse getNodeDetails(String accessToken, Integer nodeId) throws Throwable {

        if (!connectivityChecker.isConnected()) {
            // no network connection, throw exception
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // make network request, this will run synchronously
        final retrofit2.Response<NodeResponse> response = session
                .getSharedRootNode(accessToken, nodeId).execute();
        throwOnHttpError(response);
        return response.body();

    }

    @Override
    public FileMetadataResponse replaceFile(String accessToken, String folderToken, MultipartBody.Part fileToken) throws Throwable {
        if (!connectivityChecker.isConnected()) {
            // no network connection, throw exception
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // make network request, this will run synchronously
        final retrofit2.Response<FileMetadataResponse> response = session
                .uploadNodeFile(accessToken, folderToken, fileToken).execute();
        // Unlike uploadFile, replacing a file goes through throwOnHttpError.
        throwOnHttpError(response);
        return response.body();

    }

    @Override
    public NodeResponse getNodeSummary(String accessToken, Integer nodeId) throws Throwable {

        if (!connectivityChecker.isConnected()) {
            // no network connection, throw exception
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // make network request, this will run synchronously
        final retrofit2.Response<NodeResponse> response = session
                .getGroupRootNode(accessToken, nodeId).execute();
        throwOnHttpError(response);
        return response.body();

    }

    /**
     * request is read only after the connectivity check, so a null request throws
     * NoNetworkException when offline and NullPointerException when online.
     */
    @Override
    public List<FileMetadataResponse> searchNodes(String accessToken, String folderToken, SearchNodesRequest request) throws Throwable {

        if (!connectivityChecker.isConnected()) {
            // no network connection, throw exception
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // make network request, this will run synchronously
        final retrofit2.Response<List<FileMetadataResponse>> response = session
                .searchNodeFiles(accessToken, folderToken, request.getQueryBy(),
                        request.getSortBy(), request.getSortDirection(), request.getPageNumber(),
                        request.getPageSize()).execute();
        throwOnHttpError(response);
        // The list is returned as it comes; a null is not replaced with an empty list.
        return response.body();

    }


}
