/*
 * Fragment base that takes a host listener from its activity and ignores UI calls while its UI is
 * not active. onCreateView stores the activity as host when it implements ModuleOverviewListener.
 * onDestroyView puts the EMPTY listener back, so host is non-null for the fragment's whole life.
 * Error, loading and refresh calls reach ScreenFragment only while isUiActive() is true; otherwise
 * they are dropped.
 */
package com.calrizo.calrizo.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.calrizo.calrizo.ui.module.ModuleOverviewListener;

public abstract class BaseFragment extends ScreenFragment {
    /**
     * EMPTY is the value before onCreateView, after onDestroyView, and whenever the activity does
     * not implement the listener.
     */
    @NonNull protected ModuleOverviewListener host = ModuleOverviewListener.EMPTY;

    @Override
    @MainThread
    public void showErrorRes(@StringRes int msg) {
        if (isUiActive()) {
            super.showErrorRes(msg);
        }
    }

    @Override
    @MainThread
    public void refreshData() {
        if (isUiActive()) {
            super.refreshData();
        }
    }

    @Override
    @MainThread
    public void showLoading() {
        if (isUiActive()) {
            super.showLoading();
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View parent = super.onCreateView(inflater, container, savedInstanceState);

        if (getActivity() instanceof ModuleOverviewListener) {
            host = (ModuleOverviewListener) getActivity();
        }

        return parent;
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        // Drops the activity reference taken in onCreateView once the view is gone.
        host = ModuleOverviewListener.EMPTY;
        super.onDestroyView();
    }

    @Override
    @MainThread
    public void showError(String errorMessage) {
        if (isUiActive()) {
            super.showError(errorMessage);
        }
    }

}
