/*
 * Keeps a position-indexed lookup of the fragments that the FragmentPagerAdapter base class
 * currently has instantiated, so callers can reach a live page fragment by position.
 */
package com.calrizo.calrizo.util;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class CachingFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Fragments created by this adapter, kept by position until they are destroyed
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public CachingFragmentPagerAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Removing the entry before delegating keeps getFragment from returning a fragment whose
        // page has been torn down.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final Fragment created = (Fragment) super.instantiateItem(container, position);
        // Stores whatever the base returns, which may be a fragment restored from the
        // FragmentManager rather than a new one from getItem.
        fragments.put(position, created);
        return created;
    }

    /**
     * Returns null for any position that is not currently instantiated.
     */
    public Fragment getFragment(final int position) {
        return fragments.get(position);
    }
}
