/*
 * Command type taking an Integer id of a group user, yielding Void.
 */
package com.calrizo.calrizo.data.groupcleanup;

import com.calrizo.calrizo.domain.usecases.DbCommand;

public interface GroupUserIdDeleter extends DbCommand<Integer, Void> {
}
