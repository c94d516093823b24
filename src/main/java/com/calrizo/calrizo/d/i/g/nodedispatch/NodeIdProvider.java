/*
 * DbCommand taking a NodeRequest and yielding a node id string.
 */
package com.calrizo.calrizo.d.i.g.nodedispatch;

import com.calrizo.calrizo.domain.usecases.DbCommand;

public interface NodeIdProvider extends DbCommand<NodeRequest, String> {
}
