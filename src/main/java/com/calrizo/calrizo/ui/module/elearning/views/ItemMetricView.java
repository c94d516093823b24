/*
 * A single metric row. The constructor inflates the label, icon and value views, and setMetric
 * fills all three.
 */
package com.calrizo.calrizo.ui.module.elearning.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.ElearningMetricItemBinding;

public class ItemMetricView extends ConstraintLayout {

    ElearningMetricItemBinding binding;


    public ItemMetricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    private void initBinding() {
        binding = ElearningMetricItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * labelId must be a string resource and iconId a drawable resource; an unknown id throws when
     * it is resolved.
     */
    void setMetric(int labelId, int iconId, String value) {
        binding.metricLabel.setText(labelId);
        binding.metricIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), iconId));
        binding.metricValue.setText(value);
    }
}
