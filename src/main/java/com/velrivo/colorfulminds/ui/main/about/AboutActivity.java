/*
 * Shows a swipeable about screen of four colored texts, with a row of four dot views marking the
 * current page. onCreate builds the items and the dots in matching order, hands the items to
 * AboutPagerAdapter and the dots to AboutPageChangeListener, which reads and writes mSelectedIndex
 * as pages change. onStart and onStop report the screen's visible span to Google Analytics.
 */
package com.velrivo.colorfulminds.ui.main.about;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.velrivo.colorfulminds.CmApp;
import com.velrivo.colorfulminds.R;
import com.velrivo.colorfulminds.TrackerId;
import com.velrivo.colorfulminds.model.AboutItem;
import com.velrivo.colorfulminds.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity {
    //region VARIABLES
    int mSelectedIndex = 0;

    //endregion

    //region METHODS
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // Page i shows items.get(i) and lights dotViews.get(i), so both lists must keep the same
        // length and order; an item without a matching dot throws IndexOutOfBoundsException when
        // its page is selected.
        final List<AboutItem> items = new ArrayList<>();
        items.add(new AboutItem(getString(R.string.about_item1), "#f7ab16"));
        items.add(new AboutItem(getString(R.string.about_item2), "#64bf55"));
        items.add(new AboutItem(getString(R.string.about_item3), "#17b3e6"));
        items.add(new AboutItem(getString(R.string.about_item4), "#d263c8"));

        List<View> dotViews = new ArrayList<>();
        dotViews.add(findViewById(R.id.v_orange));
        dotViews.add(findViewById(R.id.v_green));
        dotViews.add(findViewById(R.id.v_blue));
        dotViews.add(findViewById(R.id.v_purple));
        for (View dotView : dotViews) {
            dotView.setSelected(false);
        }

        final AboutPagerAdapter adapter = new AboutPagerAdapter(getSupportFragmentManager(), items);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(adapter);

        // Lights dot 0 to match the pager's first page, because every dot was cleared above.
        dotViews.get(mSelectedIndex).setSelected(true);
        viewPager.setOnPageChangeListener(new AboutPageChangeListener(this, dotViews));

        ((CmApp) getApplication()).getTracker(TrackerId.APP_TRACKER);
    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
    //endregion
}
