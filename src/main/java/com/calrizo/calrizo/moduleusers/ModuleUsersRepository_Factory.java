/*
 * Builds a ModuleUsersRepository from its three constructor dependencies. userSession stays unset
 * here; ModuleUsersRepository_MembersInjector sets it separately.
 */
package com.calrizo.calrizo.moduleusers;

import com.calrizo.calrizo.domain.storage.files.moduleusers.FilesApi;
import com.calrizo.calrizo.domain.sync.modules.list.ModuleCache;
import com.calrizo.calrizo.group.api.moduleusers.ModuleUsersApi;

public final class ModuleUsersRepository_Factory {
  public static ModuleUsersRepository provideModuleUsersRepository(
      ModuleUsersApi service, ModuleCache cache, FilesApi api) {
    return new ModuleUsersRepository(service, cache, api);
  }
}
