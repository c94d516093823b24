/*
 * Builds a CommunityPresenterImpl from the view and the two loaders; it sits in the same package
 * because that constructor is package-private.
 */
package com.calrizo.calrizo.community2;

import com.calrizo.calrizo.community.filters.FiltersLoader;
import com.calrizo.calrizo.community.members.CommunityMembersLoader;

public final class CommunityPresenterFactory {
  public static CommunityPresenterImpl create(CommunityView view,
      CommunityMembersLoader repository, FiltersLoader filtersLoader) {
    return new CommunityPresenterImpl(view, repository, filtersLoader);
  }
}
