/*
 * Returns a FileRenameDb typed as FileRenameLookup; TypeBridge is called first, and Dagger's check
 * throws NullPointerException for a null instance.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.filerename.FileRenameDb;
import com.calrizo.calrizo.d.i.g.filerename.FileRenameLookup;
import dagger.internal.Preconditions;

public final class RouteFileRenameLookup {
  public static FileRenameLookup dispatch(TypeBridge instance, FileRenameDb impl) {
    instance.asFileRenameLookup(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
