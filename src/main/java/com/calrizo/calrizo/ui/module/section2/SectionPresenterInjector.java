/*
 * Assigns the injected presenter to the fragment's package-private field, casting it to
 * SectionPresenter.
 */
package com.calrizo.calrizo.ui.module.section2;

public final class SectionPresenterInjector
{
  public static void injectPresenter(SectionFragment target, Object presenter)
  {
    target.presenter = (SectionPresenter) presenter;
  }
}
