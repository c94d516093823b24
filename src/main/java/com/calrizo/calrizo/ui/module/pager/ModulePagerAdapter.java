/*
 * Supplies the pages of a module screen from a list that addFragments fills: e-learning modules
 * get overview and files pages, and other modules also get schedule and more pages. refreshFiles
 * and refreshSchedule each set a one-shot flag and call notifyDataSetChanged. getItemPosition then
 * returns POSITION_NONE for the first matching page it is asked about and clears the flag, so the
 * pager drops and rebuilds only that page.
 */
package com.calrizo.calrizo.ui.module.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calrizo.calrizo.util.CachingFragmentPagerAdapter;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.ui.module.details.ModuleOverviewFragment;
import com.calrizo.calrizo.ui.module.section.ModuleSectionFragment;
import com.calrizo.calrizo.ui.module.more.MoreFragment;
import com.calrizo.calrizo.ui.module.schedule.ScheduleFragment;

import java.util.ArrayList;
import java.util.List;

public class ModulePagerAdapter extends CachingFragmentPagerAdapter {

    /**
     * Page order is overview, files, then schedule and more; getItem returns these same instances
     * rather than new ones.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean pendingFileRefresh = false;
    private boolean pendingScheduleRefresh = false;

    public ModulePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The flag is cleared on the first match, so only one ModuleSectionFragment is reported as
        // gone per refresh.
        if (pendingFileRefresh && object instanceof ModuleSectionFragment) {
            pendingFileRefresh = false;
            return POSITION_NONE;
        }
        if (pendingScheduleRefresh && object instanceof ScheduleFragment) {
            pendingScheduleRefresh = false;
            return POSITION_NONE;
        }
        // Any other page, or a page whose refresh flag is not set, gets the superclass answer.
        return super.getItemPosition(object);
    }

    /**
     * Recreates the content page on the next layout pass (e.g. after the module was reloaded).
     */
    public void refreshFiles() {
        pendingFileRefresh = true;
        notifyDataSetChanged();
    }

    /**
     * Recreates the schedule page on the next layout pass.
     */
    public void refreshSchedule() {
        pendingScheduleRefresh = true;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Appends to the existing list without clearing it, so a second call adds further pages.
     * Example: a non-e-learning module yields four pages: 0 overview, 1 files, 2 schedule, 3 more.
     */
    public void addFragments(int moduleId, String moduleType, FileModel folder, int sectionId) {
        Fragment overviewFragment = ModuleOverviewFragment.newInstance(moduleId);
        Fragment filesFragment = ModuleSectionFragment.newInstance(moduleId, folder, sectionId);
        if (ModuleDb.getELearningType().equals(moduleType)) {
            fragments.add(overviewFragment);
            fragments.add(filesFragment);
        } else {
            Fragment scheduleFragment = ScheduleFragment.newInstance(moduleId);
            Fragment moreFragment = MoreFragment.newInstance(moduleId);
            fragments.add(overviewFragment);
            fragments.add(filesFragment);
            fragments.add(scheduleFragment);
            fragments.add(moreFragment);
        }
    }
}
