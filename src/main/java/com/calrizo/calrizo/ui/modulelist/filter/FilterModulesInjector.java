/*
 * Injection entry point that fills a FilterModulesFragment's presenter field.
 */
package com.calrizo.calrizo.ui.modulelist.filter;

public interface FilterModulesInjector {

  void inject(FilterModulesFragment fragment);
}
