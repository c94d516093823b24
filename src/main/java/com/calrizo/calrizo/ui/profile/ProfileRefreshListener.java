/*
 * Callback the profile activity invokes to ask for its overview to be refreshed.
 */
package com.calrizo.calrizo.ui.profile;

public interface ProfileRefreshListener {
    void onRefresh();
}
