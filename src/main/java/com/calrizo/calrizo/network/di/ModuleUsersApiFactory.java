package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.group.api.moduleusers.ModuleUsersApi;
import com.calrizo.calrizo.group.api.moduleusers.ModuleUsersRepository;

import e.a.d_2;
import f.a.a;

public final class ModuleUsersApiFactory implements a<ModuleUsersApi> {
  private final NetworkModule module;

  private final a<ModuleUsersRepository> provider;

  public ModuleUsersApiFactory(NetworkModule module, a<ModuleUsersRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleUsersApiFactory create(NetworkModule module,
      a<ModuleUsersRepository> provider) {
    return new ModuleUsersApiFactory(module, provider);
  }

  /**
   * Returns the repository directly as ModuleUsersApi and ignores bindModuleUsersApi's result;
   * both agree only because that method returns its argument.
   */
  public static ModuleUsersApi proxyBindModuleUsersApi(NetworkModule instance,
      ModuleUsersRepository moduleUsersRepository) {
    instance.bindModuleUsersApi(moduleUsersRepository);
    d_2.d(moduleUsersRepository);
    return moduleUsersRepository;
  }

  @Override
  public ModuleUsersApi get() {
    return proxyBindModuleUsersApi(module, provider.get());
  }
}
