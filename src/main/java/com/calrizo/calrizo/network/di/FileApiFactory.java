/*
 * Supplies FileApi for injection by passing the FileApiImpl from its provider through
 * NetworkModule.bindFileApi, so the interface resolves to this implementation.
 */
package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.file.FileApi;
import com.calrizo.calrizo.file.FileApiImpl;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FileApiFactory implements Factory<FileApi> {
  private final NetworkModule module;

  private final Provider<FileApiImpl> provider;

  public FileApiFactory(NetworkModule module, Provider<FileApiImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static FileApiFactory create(NetworkModule module, Provider<FileApiImpl> provider) {
    return new FileApiFactory(module, provider);
  }

  /**
   * bindFileApi only returns its argument, so the implementation is null-checked and returned
   * directly.
   */
  public static FileApi proxyBindFileApi(NetworkModule instance, FileApiImpl fileApiImpl) {
    instance.bindFileApi(fileApiImpl);
    Preconditions.checkNotNullFromProvides(fileApiImpl);
    return fileApiImpl;
  }

  @Override
  public FileApi get() {
    return proxyBindFileApi(module, provider.get());
  }
}
