/*
 * Declares the injection point that fills CreateItemFragment's injected fields.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

public interface CreateItemInjector {
    void inject(final CreateItemFragment fragment);
}
