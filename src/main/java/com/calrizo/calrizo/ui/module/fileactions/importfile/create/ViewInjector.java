/*
 * Member injector that assigns the provided CreateItemView to the fragment's presenter field.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

public final class ViewInjector {
    public static void injectView(final CreateItemFragment fragment, final CreateItemView presenter) {
        fragment.presenter = presenter;
    }
}
