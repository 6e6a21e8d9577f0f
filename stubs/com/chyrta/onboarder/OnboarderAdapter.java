// Stand-in for the onboarder library's OnboarderAdapter (the library is not served by any registry).
package com.chyrta.onboarder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/** Shows one OnboarderFragment per page. */
public class OnboarderAdapter extends FragmentStatePagerAdapter {

    /** The pages, in order. */
    public ArrayList<OnboarderPage> pages = new ArrayList<>();

    public OnboarderAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return OnboarderFragment.newInstance(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
