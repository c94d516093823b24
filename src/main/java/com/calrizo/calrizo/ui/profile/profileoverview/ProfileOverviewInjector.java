/*
 * Injects dependencies into a ProfileOverviewFragment; the fragment calls it from its inject hook.
 */
package com.calrizo.calrizo.ui.profile.profileoverview;

public interface ProfileOverviewInjector {
  void inject(ProfileOverviewFragment fragment);
}
