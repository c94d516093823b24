/*
 * Callbacks a module screen exposes: showing errors, toasts and loading, opening tabs, modules and
 * module details, refreshing data, and taking a result with its cancel callback and intent.
 */
package com.calrizo.calrizo.base;

import android.content.Intent;

import com.calrizo.calrizo.domain.FileEvent;
import com.calrizo.calrizo.domain.SyncProgress;
import com.calrizo.calrizo.ui.common.views.progress.ProgressDialogController;

public interface ModuleCallbacks {

	void showErrorRes(int msgRes);
	void showModuleDetails(SyncProgress SyncProgress);
	void showModule(FileEvent fileEvent);
	void showTab(int TypeTab);
	void refreshData();
	void showLoading();
	void onModuleResult(ProgressDialogController.CancelCallback cancelCallback, Intent data);
	void showError(String errorMessage);
	void showToast(String errorMessage);

}
