/*
 * Declares the injector that fills a GroupOverviewFragment's dependencies.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

public interface GroupOverviewFragmentComponent {

    void inject(GroupOverviewFragment fragment);

}
