/*
 * Returns true when RealmQueries finds stored section info for the id and false otherwise; nothing
 * is fetched.
 */
package com.calrizo.calrizo.domain.interactors.modules;

import com.calrizo.calrizo.data.query.RealmQueries;

/**
 * Tells whether a section's info is already stored.
 */
public class SectionSyncer {

    public boolean isStored(int sectionId) {
        return RealmQueries.getSectionInfo(sectionId) != null;
    }
}
