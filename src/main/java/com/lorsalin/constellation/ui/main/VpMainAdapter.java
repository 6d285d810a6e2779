package com.lorsalin.constellation.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The three main pages: 0 lucky, 1 center, 2 wallet. The one-argument constructor keeps the
 * setUserVisibleHint calls that ConstellationFragment reloads on.
 */
public class VpMainAdapter extends FragmentPagerAdapter {

    public VpMainAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ConstellationFragment();
            case 1:
                return new CenterFragment();
            default:
                return new SettingFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
