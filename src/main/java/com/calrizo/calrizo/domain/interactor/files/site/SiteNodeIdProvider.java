package com.calrizo.calrizo.domain.interactor.files.site;

import com.calrizo.calrizo.domain.usecases.DbCommand;

/**
 * Takes a module id and returns the id of its shared (collaboration) root node.
 */
public interface SiteNodeIdProvider extends DbCommand<Integer, String> {
}
