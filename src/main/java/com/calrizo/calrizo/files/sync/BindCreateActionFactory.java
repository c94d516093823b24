/*
 * Runs the module's bindCreateAction only for its call, then returns f once Dagger's null check
 * passes; a null f throws.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.data.actions.sync.create.CreateAction;
import com.calrizo.calrizo.data.actions.sync.create.CreateActionImpl;

public final class BindCreateActionFactory {
  public static CreateAction proxyBindCreateAction(ActionModule instance, CreateActionImpl f) {
    instance.bindCreateAction(f);
    dagger.internal.Preconditions.checkNotNullFromProvides(f);
    return f;
  }
}
