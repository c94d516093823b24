package com.calrizo.calrizo.common.mvp.base;

import com.calrizo.calrizo.base.ModuleView;

/**
 * Base of the screen contracts whose presenters also drive the shared loading, error and
 * progress calls; every implementer is a BaseActivity or ScreenFragment.
 */
public interface BaseView extends ModuleView {
}
