/*
 * Holds the view and a module id. updateTitle looks up either a group or a module by that same id
 * through RealmQueries and passes its name to the view's setTitle. GroupOverviewPresenterImpl
 * subclasses take the group lookup, and every other presenter takes the module lookup. cancel does
 * nothing, so adding a presenter to a cancellation list has no effect.
 */
package com.calrizo.calrizo.ui.module.files.base;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewPresenterImpl;

public class ModulePresenter implements ModuleContext {
	protected final ModuleView view;

	/**
	 * Used as a group id by GroupOverviewPresenterImpl instances and as a module id otherwise.
	 */
	protected int moduleId;

	protected ModulePresenter(ModuleView view, int moduleId) {
		this.view = view;
		this.moduleId = moduleId;
	}

	private GroupDb getGroup() {
		return RealmQueries.getGroupById(moduleId);
	}

	@Override
	public void updateTitle() {
		if (this instanceof GroupOverviewPresenterImpl) {
			view.setTitle(getGroup().getName());
		} else {
			view.setTitle(getModule().getModuleName());
		}
	}

	@Override
	public int getModuleId() {
		return moduleId;
	}

	protected ModuleDb getModule() {
		return RealmQueries.getModuleById(moduleId);
	}

	@Override
	public void cancel() {
	}
}
