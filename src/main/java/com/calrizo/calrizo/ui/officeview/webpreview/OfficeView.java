/*
 * View contract for the office preview, adding nothing to ModuleView.
 */
package com.calrizo.calrizo.ui.officeview.webpreview;

import com.calrizo.calrizo.base.ModuleView;

public interface OfficeView extends ModuleView {
}
