/*
 * Maps an Integer id to a root node id string.
 */
package com.calrizo.calrizo.d.i.g.sharedroot;

import com.calrizo.calrizo.domain.usecases.DbCommand;

public interface SharedRootIdProvider extends DbCommand<Integer, String> {
}
