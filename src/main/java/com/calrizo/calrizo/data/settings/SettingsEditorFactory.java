/*
 * Dagger factory that takes an AuthSessionImpl from its provider and returns it typed as
 * AuthSession.
 */
package com.calrizo.calrizo.data.settings;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.auth.session.AuthSessionImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsEditorFactory implements Factory<AuthSession> {
  private final SettingsModule module;

  private final Provider<AuthSessionImpl> provider;

  public SettingsEditorFactory(SettingsModule module, Provider<AuthSessionImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AuthSession get() {
    return provideEditorHandle(module, provider.get());
  }

  public static SettingsEditorFactory create(
      SettingsModule module, Provider<AuthSessionImpl> provider) {
    return new SettingsEditorFactory(module, provider);
  }

  /**
   * The module's binding call only returns its argument and the result is dropped. A null session
   * throws NullPointerException; otherwise the same instance is returned.
   */
  public static AuthSession provideEditorHandle(SettingsModule instance, AuthSessionImpl session) {
    instance.bindEditorHandle(session);
    dagger.internal.Preconditions.checkNotNullFromProvides(session);
    return session;
  }
}
