package com.calrizo.calrizo.translations.storage;

import f.a.a;

public final class RealmTranslationsWriter_Factory implements a {
  /**
   * No caching: each call builds a new writer.
   */
  public static RealmTranslationsWriter newInstance() {
    return new RealmTranslationsWriter();
  }
}
