/*
 * Marker view type for the collaboration screen, adding nothing to ModuleView.
 */
package com.calrizo.calrizo.ui.module.collaboration;

import com.calrizo.calrizo.ui.module.files.base.ModuleView;

public interface CollaborationScreen extends ModuleView {
}
