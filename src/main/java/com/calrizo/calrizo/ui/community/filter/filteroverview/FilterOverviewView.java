/*
 * Scrollable panel that holds five badge views; FilterOverviewFragment sets their numbers through
 * setBadgeCounts. The binding is inflated in initScrollView and attached to this view, so
 * setBadgeCounts works only after that has run. onFinishInflate makes the content fill the
 * viewport height.
 */
package com.calrizo.calrizo.ui.community.filter.filteroverview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.calrizo.calrizo.binding.CommunityFilterOverviewBinding;
import com.calrizo.calrizo.base.BaseScrollView;
import com.calrizo.raumgestalter.R;

public class FilterOverviewView extends BaseScrollView {

    CommunityFilterOverviewBinding binding;

    public FilterOverviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void initScrollView(Context context) {
        super.initScrollView(context);
        // Passing true attaches the inflated layout directly as a child of this scroll view.
        binding = CommunityFilterOverviewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_community_filter_overview;
    }

    /**
     * Parameter order is positional; swapping two arguments at the call site puts those counts on
     * the wrong badges.
     */
    public void setBadgeCounts(int numberOfPrograms, int numberOfCompanies, int numberOfJobs, int numberOfIndustries, int numberOfOffices) {
        binding.programmeBadge.setTvBadge(numberOfPrograms);
        binding.companyBadge.setTvBadge(numberOfCompanies);
        binding.jobBadge.setTvBadge(numberOfJobs);
        binding.industriesBadge.setTvBadge(numberOfIndustries);
        binding.officesBadge.setTvBadge(numberOfOffices);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Stretches the child to at least the viewport height when the content is shorter.
        setFillViewport(true);
    }
}
