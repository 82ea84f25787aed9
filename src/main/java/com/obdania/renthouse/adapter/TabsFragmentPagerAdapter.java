/*
 * Supplies the four main tab pages to a fragment pager. Indexes 0 to 3 map to the calendar, rent,
 * lease and user fragments, and each is created with its own class name as the argument.
 */
package com.obdania.renthouse.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdania.renthouse.fragment.CalendarFragment;
import com.obdania.renthouse.fragment.LeaseFragment;
import com.obdania.renthouse.fragment.RentFragment;
import com.obdania.renthouse.fragment.UserFragment;

public class TabsFragmentPagerAdapter extends FragmentPagerAdapter {


    public TabsFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        // Any index other than 0 to 3 returns null. getCount keeps the pager inside that range.
        Fragment fragment = null;
        if (index == 0) {
            fragment = CalendarFragment.newInstance("CalendarFragment");
        }else if (index == 1) {
            fragment = RentFragment.newInstance("RentFragment");
        } else if (index == 2) {
            fragment = LeaseFragment.newInstance("LeaseFragment");
        }else if (index == 3) {
            fragment = UserFragment.newInstance("UserFragment");
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the number of branches in getItem. A larger count would make the pager ask
        // for an index that returns null.
        return 4;
    }
}
