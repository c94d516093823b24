/*
 * Listener payload notified when a details load starts, succeeds or fails.
 */
package com.calrizo.calrizo.ui.module.details;

import com.calrizo.calrizo.base.Payload;

public interface ModuleDetailsListener extends Payload {
  void onError(Throwable throwable);

  void onStart();

  void onSuccess();
}
