/*
 * Keeps the about screen's dots in step with the pager, using AboutActivity.mSelectedIndex as the
 * shared record of which dot is lit.
 */
package com.velrivo.colorfulminds.ui.main.about;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class AboutPageChangeListener implements ViewPager.OnPageChangeListener {
    //region VARIABLES
    final AboutActivity activity;
    final List<View> dotViews;
    //endregion

    AboutPageChangeListener(AboutActivity activity, List<View> dotViews) {
        this.activity = activity;
        this.dotViews = dotViews;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Moving from page 0 to page 2 unlights dot 0, lights dot 2 and stores 2.
        dotViews.get(activity.mSelectedIndex).setSelected(false);
        dotViews.get(i).setSelected(true);
        activity.mSelectedIndex = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
