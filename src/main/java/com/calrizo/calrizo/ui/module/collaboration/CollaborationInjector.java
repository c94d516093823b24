/*
 * Declares the injection step that fills a CollaborationActivity's dependencies.
 */
package com.calrizo.calrizo.ui.module.collaboration;

public interface CollaborationInjector {
  void injectMembers(CollaborationActivity activity);
}
