/*
 * Binds TranslationsServiceImpl as the TranslationsService by returning the given instance.
 */
package com.calrizo.calrizo.g.g.translations;

public class TranslationsModule {
  TranslationsService provide(TranslationsServiceImpl impl) { return impl; }
}
