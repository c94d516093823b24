/*
 * Callback that receives a SectionFragment through its single accept method.
 */
package com.calrizo.calrizo.ui.module.section3;

public interface SectionListener {
    void accept(SectionFragment fragment);
}
