/*
 * Profile presenter contract that only adds the ability to be cancelled as an activity module.
 */
package com.calrizo.calrizo.ui.profile;

import com.calrizo.calrizo.base.Cancellable;

public interface ProfilePresenter extends Cancellable {


}
