package com.calrizo.calrizo.ui.officeview.webpreview;

public final class OfficePresenterFactory implements f.a.a {
    /**
     * Returns the given implementation after passing it through the module binding.
     */
    public static OfficePresenter providePresenterInstance(OfficeModule module, OfficePresenterImpl impl) {
        module.providePresenter(impl);
        e.a.d_2.d(impl);
        return impl;
    }
}
