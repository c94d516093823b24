package com.calrizo.calrizo.ui.module.eventdetails;

import com.calrizo.calrizo.base.ModuleView;

/** Event detail mvp view. */
public interface EventDetailsMvpView extends ModuleView {}
