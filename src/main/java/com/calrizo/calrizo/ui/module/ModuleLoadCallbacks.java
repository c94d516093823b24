/*
 * Listener payload that a loader notifies when a module load starts, finishes or fails.
 */
package com.calrizo.calrizo.ui.module;

import com.calrizo.calrizo.base.Payload;

public interface ModuleLoadCallbacks extends Payload {

  void onLoadFinished();

  void onError(Throwable e);

  void onLoadStarted();
}
