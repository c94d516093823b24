/*
 * View callbacks that the presenter drives during refresh, beyond those of ModuleView.
 */
package com.calrizo.calrizo.ui.module.section.quiz;

import com.calrizo.calrizo.base.ModuleView;

public interface QuizSectionView extends ModuleView {
    void showLoading();

    void hideLoading();

    void showContent();
}
