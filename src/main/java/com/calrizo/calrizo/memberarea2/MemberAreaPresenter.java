/*
 * Presenter contract: loadContent requests a refresh, and cancel comes from Cancellable.
 */
package com.calrizo.calrizo.memberarea2;

import com.calrizo.calrizo.base.Cancellable;

public interface MemberAreaPresenter extends Cancellable {
    void loadContent();
}
