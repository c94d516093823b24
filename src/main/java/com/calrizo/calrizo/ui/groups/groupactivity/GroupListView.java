/*
 * Marker view contract for the group list; it adds nothing to BaseView.
 */
package com.calrizo.calrizo.ui.groups.groupactivity;

import com.calrizo.calrizo.common.mvp.base.BaseView;

public interface GroupListView extends BaseView {

}
