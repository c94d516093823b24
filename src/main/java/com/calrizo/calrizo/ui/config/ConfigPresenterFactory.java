package com.calrizo.calrizo.ui.config;

import e.a.d_2;

import f.a.a;

public final class ConfigPresenterFactory implements a {
  public static ConfigPresenter providePresenter(
      ConfigComponent component, ConfigPresenterImpl presenterImpl) {
    // The module's return value is ignored; the implementation passed in is what gets returned.
    component.providePresenterImpl(presenterImpl);
    d_2.d(presenterImpl);
    return presenterImpl;
  }
}
