/*
 * Callback receiving the section item a user tapped in the list.
 */
package com.calrizo.calrizo.ui.module.content.contentsectionlist.adapter;

import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;

public interface SectionClickListener {
    void onSectionClick(SectionInfoDb sectionInfoDb);
}
