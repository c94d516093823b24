/*
 * Callbacks a module presenter uses to set the title and trigger a refresh.
 */
package com.calrizo.calrizo.ui.module.files.base;

import com.calrizo.calrizo.common.mvp.base.BaseView;

public interface ModuleView extends BaseView {
	void setTitle(String title);

	void refresh();
}
