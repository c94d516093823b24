/*
 * Creates a RealmTranslationsWriter, whose constructor is package-private and takes no
 * dependencies.
 */
package com.calrizo.calrizo.translations.storage;

public final class RealmTranslationsWriter_Factory {
  public static RealmTranslationsWriter newInstance() {
    return new RealmTranslationsWriter();
  }
}
