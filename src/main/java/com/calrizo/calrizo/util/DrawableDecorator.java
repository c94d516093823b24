package com.calrizo.calrizo.util;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.b_2;
import com.prolificinteractive.materialcalendarview.i_2;
import com.prolificinteractive.materialcalendarview.j;

import java.util.Collection;
import java.util.HashSet;

/**
 * Decorate several days with a drawable
 */
public class DrawableDecorator implements i_2 {

    private final Drawable drawable;
    private final HashSet<b_2> dates;

    public DrawableDecorator(Drawable drawable, Collection<b_2> dates) {
        this.drawable = drawable;
        // The dates are copied, so later changes to the caller's collection do not change which
        // days are decorated.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean b(b_2 day) {
        // Matching uses equals and hashCode of the day objects.
        return dates.contains(day);
    }

    @Override
    public void a(j view) {
        view.j(drawable);
    }
}
