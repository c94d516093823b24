/*
 * Declares one method that fills an OfficeLogTags fragment's injected fields.
 */
package com.calrizo.calrizo.ui.officeview.webpreview;

public interface OfficeInjector {
    void inject(OfficeLogTags target);
}
