/*
 * Presenter contract: refresh the view's title and expose the module id.
 */
package com.calrizo.calrizo.ui.module.files.base;

import com.calrizo.calrizo.base.Cancellable;

public interface ModuleContext extends Cancellable {
	void updateTitle();

	int getModuleId();
}
