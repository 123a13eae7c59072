/*
 * Supplies one AboutItemFragment per AboutItem and passes the item to it as a serializable
 * argument.
 */
package com.velrivo.colorfulminds.ui.main.about;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velrivo.colorfulminds.model.AboutItem;

import java.util.List;

public class AboutPagerAdapter extends FragmentPagerAdapter {
    //region VARIABLES
    public List<AboutItem> items;
    //endregion

    public AboutPagerAdapter(final FragmentManager fm, final List<AboutItem> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only when its manager holds no fragment for position i.
        // The item travels in arguments, which the framework keeps when it recreates the fragment.
        Fragment fragment = new AboutItemFragment();
        final Bundle args = new Bundle();
        args.putSerializable("about_item", items.get(i));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
