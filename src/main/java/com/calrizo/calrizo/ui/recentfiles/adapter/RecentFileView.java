/*
 * Row view for one recent file: once the layout is inflated, it binds its child views, and then
 * bind fills in the title, the type icon and a modified-on line.
 */
package com.calrizo.calrizo.ui.recentfiles.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.calrizo.calrizo.binding.RecentFileBinding;
import com.calrizo.calrizo.util.DateUtils;
import com.calrizo.raumgestalter.R;

import java.util.Date;
import java.util.Locale;

public class RecentFileView extends RelativeLayout {

    RecentFileBinding binding;

    public RecentFileView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called after onFinishInflate, which sets binding. A null lastModified shows the
     * not-available text instead of a formatted date.
     */
    public void bind(final String title, final Date lastModified, final int resourceId) {
        binding.title.setText(title);
        binding.icon.setImageResource(resourceId);

        // The formatted date is inserted into the modified_on string using the default locale.
        final String description = lastModified != null
            ? String.format(Locale.getDefault(), getContext().getString(R.string.modified_on), DateUtils.formatDateTime(getContext(), lastModified)) : getNA();
        binding.description.setText(description);
    }

    public String getNA() {
        return getContext().getString(R.string.not_available);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = RecentFileBinding.bind(this);
    }

}
