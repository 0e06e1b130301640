/*
 * Supplies pages to a fragment pager from an ordered list of fragments paired with titles. Each
 * add or removeAll changes the list and then notifies the pager, so the page count and positions
 * follow the list order.
 */
package com.selnenia.justsport.utils.views.CustomViewpager;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPageAdapter extends FragmentPagerAdapter {
    public List<MainFragmentModel> fragmentModels;
    public Activity mContext;

    public FragmentPageAdapter(Activity context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.mContext = context;
        fragmentModels = new ArrayList<>();
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentModels.add(new MainFragmentModel(fragment, title));
        notifyDataSetChanged();

    }

    public void addFragment(Fragment fragment, String title, String identifier) {
        fragmentModels.add(new MainFragmentModel(fragment, title, identifier));
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return fragmentModels.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The position is the list index; a position outside the list throws
        // IndexOutOfBoundsException.
        return fragmentModels.get(position).fragment;
    }

    @Override

    public CharSequence getPageTitle(int position) {
        // A position of -1 gets an empty title instead of an index error; any other position
        // outside the list still throws.
        if (position == -1)
            return "";
        return fragmentModels.get(position).title;
    }

    /**
     * Holds a page fragment together with its title and an optional identifier.
     */
    public class MainFragmentModel {
        public Fragment fragment;
        public String title;
        public String identifier = "";


        public MainFragmentModel(Fragment fragment, String title) {
            this.fragment = fragment;
            this.title = title;
        }

        public MainFragmentModel(Fragment fragment, String title, String identifier) {
            this.fragment = fragment;
            this.title = title;
            this.identifier = identifier;
        }
    }

    /**
     * Drops every page entry and notifies the pager; this method does not touch fragments the
     * FragmentManager already holds.
     */
    public void removeAll() {
        fragmentModels.clear();
        notifyDataSetChanged();

    }
}
