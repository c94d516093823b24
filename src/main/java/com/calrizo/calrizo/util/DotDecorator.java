package com.calrizo.calrizo.util;

import com.prolificinteractive.materialcalendarview.b_2;
import com.prolificinteractive.materialcalendarview.d0.a;
import com.prolificinteractive.materialcalendarview.i_2;
import com.prolificinteractive.materialcalendarview.j;

import java.util.Collection;
import java.util.HashSet;

/**
 * Decorate several days with a dot
 */
public class DotDecorator implements i_2 {

    private final int color;
    private final HashSet<b_2> dates;

    public DotDecorator(int color, Collection<b_2> dates) {
        this.color = color;
        // The dates are copied, so later changes to the caller's collection do not change which
        // days get the dot.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean b(b_2 day) {
        // Matching uses equals and hashCode of the day objects.
        return dates.contains(day);
    }

    @Override
    public void a(j view) {
        view.a(new a(5, color));
    }
}
