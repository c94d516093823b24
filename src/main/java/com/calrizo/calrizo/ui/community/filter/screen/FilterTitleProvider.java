package com.calrizo.calrizo.ui.community.filter.screen;

public final class FilterTitleProvider implements f.a.a {
    /**
     * Hands the argument title to the graph; "" if absent.
     */
    public static String provideTitle(FilterFragmentModule instance) {
        String title = instance.getTitle();
        e.a.d_2.d(title);
        return (String) title;
    }
}
