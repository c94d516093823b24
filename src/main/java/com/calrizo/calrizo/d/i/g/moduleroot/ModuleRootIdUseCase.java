/*
 * Declares the command that maps a module id to its root node id.
 */
package com.calrizo.calrizo.d.i.g.moduleroot;

import com.calrizo.calrizo.domain.usecases.DbCommand;

public interface ModuleRootIdUseCase extends DbCommand<Integer, String> {

}
