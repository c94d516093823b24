package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.file.FileApi;
import com.calrizo.calrizo.file.FileApiImpl;

import e.a.d_2;
import f.a.a;

public final class FileApiFactory implements a<FileApi> {
  private final NetworkModule module;

  private final a<FileApiImpl> provider;

  public FileApiFactory(NetworkModule module, a<FileApiImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static FileApiFactory create(NetworkModule module, a<FileApiImpl> provider) {
    return new FileApiFactory(module, provider);
  }

  /**
   * Returns fileApiImpl, not bindFileApi's result, so any wrapping added in the module would be
   * lost.
   */
  public static FileApi proxyBindFileApi(NetworkModule instance, FileApiImpl fileApiImpl) {
    instance.bindFileApi(fileApiImpl);
    d_2.d(fileApiImpl);
    return fileApiImpl;
  }

  @Override
  public FileApi get() {
    return proxyBindFileApi(module, provider.get());
  }
}
