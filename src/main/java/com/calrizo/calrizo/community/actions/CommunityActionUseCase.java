/*
 * A DbCommand contract that takes an Integer argument and returns Void.
 */
package com.calrizo.calrizo.community.actions;

import com.calrizo.calrizo.domain.usecases.DbCommand;

public interface CommunityActionUseCase extends DbCommand<Integer, Void> {
}
