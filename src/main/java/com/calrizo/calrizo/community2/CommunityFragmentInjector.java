/*
 * Sets the fragment's package-private presenter field directly, without reflection.
 */
package com.calrizo.calrizo.community2;

public final class CommunityFragmentInjector {
  public static void injectPresenter(CommunityFragment fragment, CommunityPresenter presenter) {
    fragment.presenter = presenter;
  }
}
