/*
 * Declares the command that takes search parameters and returns the list of matching node
 * metadata.
 */
package com.calrizo.calrizo.d.i.g.search;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.network.models.FileMetadataResponse;

import java.util.List;

public interface SearchNodesUseCase extends DbCommand<SearchParams, List<FileMetadataResponse>> {
}
