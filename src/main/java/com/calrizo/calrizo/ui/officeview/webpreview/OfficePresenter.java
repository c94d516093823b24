/*
 * Presenter contract for the office preview; it adds nothing beyond cancellation.
 */
package com.calrizo.calrizo.ui.officeview.webpreview;

import com.calrizo.calrizo.base.Cancellable;

public interface OfficePresenter extends Cancellable {
}
