/*
 * DbCommand taking an Integer group id and yielding a NodeResponse.
 */
package com.calrizo.calrizo.d.i.g.grouproot;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.network.models.NodeResponse;

public interface GroupRootNodeFetcher extends DbCommand<Integer, NodeResponse> {
}
