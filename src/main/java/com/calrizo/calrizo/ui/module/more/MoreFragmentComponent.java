/*
 * Injection entry point that fills a MoreFragment's dependencies, including its presenter.
 */
package com.calrizo.calrizo.ui.module.more;

public interface MoreFragmentComponent {
    void inject(MoreFragment moreFragment);
}
