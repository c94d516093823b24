/*
 * A DbCommand contract that takes no argument and yields a FilterSelection.
 */
package com.calrizo.calrizo.community.filters;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.ui.community.filter.state.FilterSelection;

public interface FiltersLoader extends DbCommand<Void, FilterSelection> {
}
