/*
 * Operations the list screen asks of its presenter: loading, filter state, search binding, user
 * and tile queries, tag saving and building module addresses.
 */
package com.calrizo.calrizo.modulelist;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.base.Cancellable;

public interface ModuleListPresenter extends Cancellable {
    boolean hasActiveFilter();

    void bindSearchView(SearchView searchView);
    void loadModules();
    int getUserId();
    boolean isPremiumUser();
    void saveTag(ModuleTagsDb tag);
    String buildModuleUrl(ModuleDb module);
}
