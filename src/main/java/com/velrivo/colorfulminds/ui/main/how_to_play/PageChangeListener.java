/*
 * Keeps the indicator circles and step content in line with the pager. On each page selection it
 * moves the selected state from the old circle to the new one, stores the page in the activity and
 * calls showStep.
 */
package com.velrivo.colorfulminds.ui.main.how_to_play;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    private final HowToPlayActivity activity;
    private final List<View> views;


    PageChangeListener(HowToPlayActivity activity, List<View> views){
        this.activity = activity;
        this.views = views;
    }

    @Override
    public void onPageSelected(int i) {
        // This has to run before currentPage is overwritten, since the old value locates the
        // circle to clear.
        views.get(activity.currentPage).setSelected(false);
        views.get(i).setSelected(true);
        activity.currentPage = i;
        activity.showStep(activity.currentPage);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
