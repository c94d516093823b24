/*
 * DbCommand taking a NodeRequest and yielding a NodeResponse; NodeResponseDispatcher implements
 * it.
 */
package com.calrizo.calrizo.d.i.g.nodedispatch;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.network.models.NodeResponse;

public interface NodeFetcher extends DbCommand<NodeRequest, NodeResponse> {
}
