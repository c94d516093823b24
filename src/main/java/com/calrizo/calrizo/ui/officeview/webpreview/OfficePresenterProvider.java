/*
 * Creates a new, stateless office presenter implementation on each call.
 */
package com.calrizo.calrizo.ui.officeview.webpreview;

public final class OfficePresenterProvider {
  public static OfficePresenterImpl create() {
    return new OfficePresenterImpl();
  }
}
