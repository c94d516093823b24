package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

import com.calrizo.calrizo.base.ModuleView;

/**
 * Item details view definition.
 * Think about it as a view in MVP pattern
 */

public interface ItemDetailsScreen extends ModuleView {
}
