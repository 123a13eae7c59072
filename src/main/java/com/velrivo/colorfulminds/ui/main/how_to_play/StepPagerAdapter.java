/*
 * Supplies the tutorial pages: every position gets a new StepFragment whose "step" argument is the
 * position modulo 2, and the page count is fixed at construction.
 */
package com.velrivo.colorfulminds.ui.main.how_to_play;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class StepPagerAdapter extends FragmentPagerAdapter {

    private int pageCount;

    public StepPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = new StepFragment();
        Bundle args = new Bundle();
        // The modulo keeps step at 0 or 1 for any count; with a count of 3, position 2 would
        // repeat step 0.
        args.putInt("step", i % 2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
