/*
 * Assigns the presenter to a fragment's package-private field during injection.
 */
package com.calrizo.calrizo.memberarea2;

public final class MemberAreaFragmentInjector {
  public static void injectPresenter(MemberAreaFragment instance, MemberAreaPresenter presenter) {
    instance.presenter = presenter;
  }
}
