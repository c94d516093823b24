/*
 * Writes the injected AuthSession and DispatchingAndroidInjector straight into the package-private
 * fields of CalriZoEduApp; the app component calls these static setters while injecting.
 */
package com.calrizo.calrizo;

import com.calrizo.calrizo.auth.session.AuthSession;

import dagger.android.DispatchingAndroidInjector;

public final class CalriZoEduAppInjector {
  public static void injectRepository(
      CalriZoEduApp target, AuthSession repository) {
    target.repository = repository;
  }

  public static void injectAndroidInjector(
      CalriZoEduApp target, DispatchingAndroidInjector<Object> androidInjector) {
    target.androidInjector = androidInjector;
  }
}
