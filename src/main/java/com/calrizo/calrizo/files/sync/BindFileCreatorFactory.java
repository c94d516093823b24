/*
 * Exposes a FileCreator as FileCreateAction via the module, rejecting null through Dagger's check.
 */
package com.calrizo.calrizo.files.sync;

public final class BindFileCreatorFactory {
  public static FileCreateAction proxyBindFileCreator(ActionModule instance, FileCreator f) {
    instance.bindFileCreator(f);
    dagger.internal.Preconditions.checkNotNullFromProvides(f);
    return f;
  }
}
