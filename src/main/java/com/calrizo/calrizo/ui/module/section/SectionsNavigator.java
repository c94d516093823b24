/*
 * Declares the navigation requests a sections screen can make, and receives SectionsView results
 * through ResultCallback.
 */
package com.calrizo.calrizo.ui.module.section;

import android.content.Intent;

import com.calrizo.calrizo.base.ResultCallback;

public interface SectionsNavigator extends ResultCallback<SectionsView> {
    void startActivityIntent(Intent intent);

    void navigateToSection(int nextSectionId);

    void setPagePosition(int position);

    void closeScreen();
}
