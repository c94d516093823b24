/*
 * Maps an Integer group id to a root node id string.
 */
package com.calrizo.calrizo.d.i.g.grouproot;

import com.calrizo.calrizo.domain.usecases.DbCommand;

public interface GroupRootIdProvider extends DbCommand<Integer, String> {
}
