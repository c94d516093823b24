/*
 * Receives clicks on a GroupUserDb item: on the item itself, its menu, its favorite control and
 * its image.
 */
package com.calrizo.calrizo.presentation.groups.callbacks;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;

public interface GroupUserEventListener {

    /**
     * EMPTY implements every method as a no-op, so holders can default to it instead of null.
     */
    GroupUserEventListener EMPTY = new GroupUserEventListener() {
        @Override
        public void onGroupClicked(GroupUserDb item) {

        }

        @Override
        public void onGroupMenuClicked(GroupUserDb item) {

        }

        @Override
        public void onGroupFavoriteClicked(GroupUserDb item) {

        }

        @Override
        public void onGroupImageClicked(GroupUserDb item) {

        }
    };

    void onGroupClicked(final GroupUserDb item);

    void onGroupMenuClicked(final GroupUserDb item);

    void onGroupFavoriteClicked(final GroupUserDb item);

    void onGroupImageClicked(final GroupUserDb item);
}
