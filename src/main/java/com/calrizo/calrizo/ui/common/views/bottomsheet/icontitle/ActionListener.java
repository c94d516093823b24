package com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle;

/**
 * Common type of the hosts MenuBottomSheet reports a picked item to; each sub-interface (files,
 * groups, group users) names its own callbacks.
 */
public interface ActionListener {
}
