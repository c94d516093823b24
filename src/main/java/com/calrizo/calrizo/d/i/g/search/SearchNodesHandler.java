/*
 * Searches the file API for nodes matching a query below a root node and returns the matching
 * metadata list. The root is either given directly or resolved from the local Realm data.
 */
package com.calrizo.calrizo.d.i.g.search;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.network.models.FileMetadataResponse;
import com.calrizo.calrizo.network.models.SearchNodesRequest;
import com.calrizo.calrizo.file.FileApi;

import java.util.List;

public class SearchNodesHandler extends BaseRepository implements SearchNodesUseCase {
    private final FileApi api;

    SearchNodesHandler(FileApi api) {
        this.api = api;
    }

    @Override
    public List<FileMetadataResponse> execute(SearchParams params) throws Throwable {
        String rootId;
        // An explicit node id takes precedence. Only when it is null is the root looked up from
        // Realm using the param id and table id.
        if (params.getNodeId() != null) {
            rootId = params.getNodeId();
        } else rootId = RealmQueries.getRootIdForFile(params.getParamId(), params.getTableId(),null);

        SearchNodesRequest bodyParams = new SearchNodesRequest(params.getQuery());
        return api.searchNodes(getToken(), rootId, bodyParams);
    }
}
