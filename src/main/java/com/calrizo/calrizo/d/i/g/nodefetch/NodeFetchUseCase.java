/*
 * Declares the command that takes a label and returns the node found at that path.
 */
package com.calrizo.calrizo.d.i.g.nodefetch;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.di.adapters.Label;
import com.calrizo.calrizo.network.models.NodeResponse;

public interface NodeFetchUseCase extends DbCommand<Label, NodeResponse> {

}
