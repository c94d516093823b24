/*
 * Callback contract that receives a module section fragment.
 */
package com.calrizo.calrizo.ui.module.section;

public interface SectionCallback {
    void accept(ModuleSectionFragment fragment);
}
