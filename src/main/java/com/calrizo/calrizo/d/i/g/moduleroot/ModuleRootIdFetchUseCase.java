/*
 * Declares the command that takes a module id and returns the fetched root node response.
 */
package com.calrizo.calrizo.d.i.g.moduleroot;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.network.models.NodeResponse;

public interface ModuleRootIdFetchUseCase extends DbCommand<Integer, NodeResponse> {
}
