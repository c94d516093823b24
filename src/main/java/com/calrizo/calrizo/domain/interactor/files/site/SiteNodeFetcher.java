package com.calrizo.calrizo.domain.interactor.files.site;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.network.models.NodeResponse;

/**
 * Takes a module id and returns the root node of its shared (collaboration) folder.
 */
public interface SiteNodeFetcher extends DbCommand<Integer, NodeResponse> {
}
