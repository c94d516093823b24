/*
 * View contract for a section screen that adds section display, a loading flag and a progress
 * indicator to FileView.
 */
package com.calrizo.calrizo.ui.module.section;

import com.calrizo.calrizo.base.FileView;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;

public interface SectionView extends FileView {

    void showSection(SectionInfoDb selectedSection);

    void setLoading(boolean loading);

    void showProgress();
}
