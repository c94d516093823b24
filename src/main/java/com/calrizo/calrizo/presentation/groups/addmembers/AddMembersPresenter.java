/*
 * Contract for the add-members presenter: it binds a search view, reloads members through
 * onDismiss, saves a selection and can be cancelled.
 */
package com.calrizo.calrizo.presentation.groups.addmembers;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.ui.groups.addmembers.adapter.MemberItem;

import java.util.List;

public interface AddMembersPresenter extends Cancellable {

    void bindSearch(SearchView view);

    void onDismiss();

    void saveMembers(final List<MemberItem> items);
}
