/*
 * Returns the presenter implementation after passing it through the module's binding and dagger's
 * non-null check, which throws if it is null.
 */
package com.calrizo.calrizo.ui.officeview.webpreview;

public final class OfficePresenterFactory {
    public static OfficePresenter providePresenterInstance(OfficeModule module, OfficePresenterImpl impl) {
        module.providePresenter(impl);
        dagger.internal.Preconditions.checkNotNullFromProvides(impl);
        return impl;
    }
}
