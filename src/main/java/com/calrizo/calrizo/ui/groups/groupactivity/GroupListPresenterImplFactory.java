/*
 * Builds a new GroupListPresenterImpl from the view and the module id on each call.
 */
package com.calrizo.calrizo.ui.groups.groupactivity;

public final class GroupListPresenterImplFactory {
  public static GroupListPresenterImpl create(GroupListView view, int moduleId) {
    return new GroupListPresenterImpl(view, moduleId);
  }
}
