package com.calrizo.calrizo.files.sync;

/**
 * Static hook exposing FileCreator as FileCreateAction through ActionModule.
 */
public final class BindFileCreatorFactory implements f.a.a {
  public static FileCreateAction proxyBindFileCreator(ActionModule instance, FileCreator f) {
    instance.bindFileCreator(f);
    e.a.d_2.d(f);
    return f;
  }
}
