/*
 * Gets the screen view from MoreModule and rejects a null result with Dagger's provides check.
 */
package com.calrizo.calrizo.ui.module.more;

import dagger.internal.Preconditions;

public final class ViewProvider {
    public static MoreFragmentView provideView(MoreModule moreModule) {
        MoreFragmentView view = moreModule.provideView();
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}
