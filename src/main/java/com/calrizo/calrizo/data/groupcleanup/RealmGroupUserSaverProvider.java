/*
 * Supplies a fresh RealmGroupUserSaver on every get; being in the saver's package, it can call its
 * package-private constructor.
 */
package com.calrizo.calrizo.data.groupcleanup;

import javax.inject.Provider;

public final class RealmGroupUserSaverProvider implements Provider<RealmGroupUserSaver> {
  /**
   * The holder class builds the one provider lazily on first getInstance.
   */
  private static final class Holder {
    private static final RealmGroupUserSaverProvider INSTANCE =
        new RealmGroupUserSaverProvider();
  }

  public static RealmGroupUserSaverProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static RealmGroupUserSaver createSaver() {
    return new RealmGroupUserSaver();
  }

  @Override
  public RealmGroupUserSaver get() {
    return createSaver();
  }
}
