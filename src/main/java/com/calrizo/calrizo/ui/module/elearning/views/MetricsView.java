/*
 * Panel of four metric rows plus a launch button. setMetrics fills each row from an
 * ElearningMetrics and shows the button only when details are visible, and the caller supplies the
 * button's click handling separately.
 */
package com.calrizo.calrizo.ui.module.elearning.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrizo.calrizo.binding.ElearningMetricsBinding2;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.raumgestalter.R;

public class MetricsView extends ConstraintLayout {

    ElearningMetricsBinding2 binding;

    public MetricsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Sets the default theme on the context before inflating, so the child views pick up its
        // attributes. This also changes the theme of that context for everything else that uses
        // it.
        getContext().setTheme(ThemeHelper.getDefaultTheme(getContext()));
        binding = ElearningMetricsBinding2.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setMetrics(ElearningMetrics metrics) {
        // A null value shows the not-available string; otherwise the row shows yes or no.
        binding.itemMetricCompleted.setMetric(R.string.completed, R.drawable.ic_completed_status_28px,
            getContext().getString(
                metrics.getCompleted() == null ? R.string.not_available_minus :
                    metrics.getCompleted() ? R.string.yes : R.string.no
            )
        );

        // The score is shown as a percentage, so 85 appears as "85%".
        binding.itemMetricScore.setMetric(R.string.score, R.drawable.ic_completed_status_24px,
            metrics.getScore() == null ? getContext().getString(R.string.not_available_minus) :
                metrics.getScore() + "%");
        // This row is labelled and filled with the success value; the next row gets the total
        // time.
        binding.itemMetricTotalTime.setMetric(R.string.success, R.drawable.ic_success_24px,
            getContext().getString(
                metrics.getSuccess() == null ? R.string.not_available_minus :
                    metrics.getSuccess() ? R.string.yes : R.string.no
            )
        );
        binding.itemMetricSuccess.setMetric(R.string.total_time, R.drawable.ic_time_24px,
            "" + metrics.getTotalTimeText(getContext()));
        // GONE rather than INVISIBLE, so the layout reclaims the button's space when details are
        // hidden.
        binding.btnLaunchLink.setVisibility(metrics.isDetailsVisible() ? VISIBLE : GONE);
    }

    /**
     * Only the launch button gets this listener; the metric rows have none.
     */
    public void setButtonClickListener(View.OnClickListener clickListener) {
        binding.btnLaunchLink.setOnClickListener(clickListener);
    }
}
