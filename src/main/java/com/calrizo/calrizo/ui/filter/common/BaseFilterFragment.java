package com.calrizo.calrizo.ui.filter.common;

import com.calrizo.calrizo.base.ScreenFragment;

/**
 * Empty base that marks filter screens; all behavior comes from ScreenFragment.
 */
public abstract class BaseFilterFragment extends ScreenFragment {

}
