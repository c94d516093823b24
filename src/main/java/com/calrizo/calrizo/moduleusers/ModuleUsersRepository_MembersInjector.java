/*
 * Injects the AuthSession by assigning it straight to the repository's package-private userSession
 * field.
 */
package com.calrizo.calrizo.moduleusers;

import com.calrizo.calrizo.auth.session.AuthSession;

public final class ModuleUsersRepository_MembersInjector {
  public static void injectSession(ModuleUsersRepository instance, AuthSession session) {
    instance.userSession = session;
  }
}
