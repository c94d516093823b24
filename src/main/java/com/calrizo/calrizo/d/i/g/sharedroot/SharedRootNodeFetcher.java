/*
 * DbCommand taking an Integer id and yielding a NodeResponse.
 */
package com.calrizo.calrizo.d.i.g.sharedroot;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.network.models.NodeResponse;

public interface SharedRootNodeFetcher extends DbCommand<Integer, NodeResponse> {
}
