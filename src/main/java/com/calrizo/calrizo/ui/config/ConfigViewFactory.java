package com.calrizo.calrizo.ui.config;

import e.a.d_2;

import f.a.a;

public final class ConfigViewFactory implements a {
  public static ConfigView provideView(ConfigComponent component) {
    // Returns the view the component supplies, after passing it to d_2.d.
    ConfigView view = component.provideView();
    d_2.d(view);
    return view;
  }
}
