/*
 * Command type taking an Integer id as input and yielding Void.
 */
package com.calrizo.calrizo.data.groupcleanup;

import com.calrizo.calrizo.domain.usecases.DbCommand;

public interface GroupIdDeleter extends DbCommand<Integer, Void> {
}
