/*
 * Supplies ModuleUsersApi for injection by passing the ModuleUsersRepository from its provider
 * through NetworkModule.bindModuleUsersApi, so the interface resolves to the repository.
 */
package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.group.api.moduleusers.ModuleUsersApi;
import com.calrizo.calrizo.group.api.moduleusers.ModuleUsersRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModuleUsersApiFactory implements Factory<ModuleUsersApi> {
  private final NetworkModule module;

  private final Provider<ModuleUsersRepository> provider;

  public ModuleUsersApiFactory(NetworkModule module, Provider<ModuleUsersRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleUsersApiFactory create(NetworkModule module,
      Provider<ModuleUsersRepository> provider) {
    return new ModuleUsersApiFactory(module, provider);
  }

  /**
   * bindModuleUsersApi returns its argument unchanged, so the repository itself is null-checked
   * and returned as the ModuleUsersApi.
   */
  public static ModuleUsersApi proxyBindModuleUsersApi(NetworkModule instance,
      ModuleUsersRepository moduleUsersRepository) {
    instance.bindModuleUsersApi(moduleUsersRepository);
    Preconditions.checkNotNullFromProvides(moduleUsersRepository);
    return moduleUsersRepository;
  }

  @Override
  public ModuleUsersApi get() {
    // The repository is fetched from its provider on each get() call.
    return proxyBindModuleUsersApi(module, provider.get());
  }
}
