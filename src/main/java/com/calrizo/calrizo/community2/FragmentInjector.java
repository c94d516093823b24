/*
 * Injection entry point that initComponent calls on the fragment.
 */
package com.calrizo.calrizo.community2;

public interface FragmentInjector {
    void inject(CommunityFragment target);
}
