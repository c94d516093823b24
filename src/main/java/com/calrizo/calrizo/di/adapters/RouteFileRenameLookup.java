package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.filerename.FileRenameDb;
import com.calrizo.calrizo.d.i.g.filerename.FileRenameLookup;
import e.a.d_2;
import f.a.a;

/**
 * The bridge call's result is dropped; impl itself is returned, the same reference.
 */
public final class RouteFileRenameLookup implements a {
  public static FileRenameLookup dispatch(TypeBridge instance, FileRenameDb impl) {
    instance.asFileRenameLookup(impl);
    d_2.d(impl);
    return impl;
  }
}
