/*
 * Fetches a node by path through the file API, sending the label's text as the path together with
 * the session token. Nothing is cached locally, and the response is returned unchanged.
 */
package com.calrizo.calrizo.d.i.g.nodefetch;

import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.di.adapters.Label;
import com.calrizo.calrizo.network.models.NodeResponse;
import com.calrizo.calrizo.file.FileApi;

public class NodeFetchHandler extends BaseRepository implements NodeFetchUseCase {
    private final FileApi api;
    NodeFetchHandler(FileApi api) {
        this.api = api;
    }

    @Override
    public NodeResponse execute(Label label) throws Throwable {
        return api.getNodeByPath(getToken(), label.getText());
    }
}
