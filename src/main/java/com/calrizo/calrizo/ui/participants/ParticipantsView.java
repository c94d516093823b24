/*
 * Callbacks the participants presenter makes on its screen: query changes, list updates, and
 * separate loading and swipe-refresh indicators.
 */
package com.calrizo.calrizo.ui.participants;

import com.calrizo.calrizo.base.ModuleView;

public interface ParticipantsView extends ModuleView {
    void onSearchQueryChanged(String query);
    void onParticipantsUpdated();

    void showLoading();

    void hideLoadingIndicator();

    void showRefreshing();

    void hideRefreshing();
}
