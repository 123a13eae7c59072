/*
 * Runs a two-page tutorial. onCreate builds a pager of StepFragment pages with one indicator
 * circle per page. Each time a page is shown, showStep sets the title and opens an instruction
 * dialog, and on step 0 it draws a new random puzzle. The puzzle is kept in public fields that
 * StepFragment reads to draw two colored words and to grade the player's reply. onCreate reaches
 * randomize through showStep(0), so the fields are filled when the first fragments bind.
 */
package com.velrivo.colorfulminds.ui.main.how_to_play;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.velrivo.colorfulminds.CmApp;
import com.velrivo.colorfulminds.R;
import com.velrivo.colorfulminds.TrackerId;
import com.velrivo.colorfulminds.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HowToPlayActivity extends BaseActivity {


    /**
     * Puzzle indices into the ColorPalette lists, each drawn from 0..3 by randomize; StepFragment
     * uses wordIndex and colorIndex for the compared pair and the alt indices for the other slot.
     */
    public int wordIndex;

    public int colorIndex;

    public int altColorIndex;

    public int altWordIndex;

    /**
     * Either 0 or 1; picks which of StepFragment's two text views is drawn large and which indices
     * go where.
     */
    public int layoutVariant;

    /**
     * 0 when wordIndex equals colorIndex, otherwise 1; this matches the reply coding in
     * StepFragment, where tv_same gives 0 and tv_not gives 1.
     */
    public int answer;

    /**
     * Index of the selected page, shared with PageChangeListener, which reads it to clear the old
     * circle before storing the new page.
     */
    int currentPage = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);

        // Indicator circles in page order, so a pager position indexes its circle directly.
        final List<View> circles = new ArrayList<>();
        circles.add(findViewById(R.id.v_orange));
        circles.add(findViewById(R.id.v_green));

        for (View v : circles)
            v.setSelected(false);

        // Two pages, matching the two circles; PageChangeListener indexes circles by page, so the
        // counts must agree.
        StepPagerAdapter pagerAdapter =
                new StepPagerAdapter(getSupportFragmentManager(), 2);

        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(new PageChangeListener(this, circles));

        // Selecting the page the pager already starts on fires no onPageSelected, so the first
        // circle and step are set up by hand below.
        pager.setCurrentItem(currentPage);

        circles.get(currentPage).setSelected(true);

        showStep(currentPage);

        ((CmApp) getApplication()).getTracker(TrackerId.APP_TRACKER);
    }

    /**
     * Builds the title from the zero-based step, so step 1 reads "Step 2", colors it per step and
     * then opens that step's dialog.
     */
    void showStep(int step) {

        TextView textTitle = (TextView) findViewById(R.id.tv_step_title);
        textTitle.setText(getString(R.string.step) + " " + (step + 1));

        switch (step) {
            case 0:
                textTitle.setTextColor(getResources().getColor(R.color.md_orange_500));
                // Only step 0 redraws the puzzle; step 1 grades the same values.
                randomize();
                break;
            case 1:
                textTitle.setTextColor(getResources().getColor(R.color.md_green_500));
                break;
        }

        showStepDialog(step);

    }

    /**
     * The dialog has no title and can't be cancelled by back or outside taps, so only the tv_same
     * label closes it, through DialogDismissListener.
     */
    private void showStepDialog(final int step) {

        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_how_to_play);
        dialog.setCancelable(false);

        TextView textDesc = (TextView) dialog.findViewById(R.id.tv_desc);

        switch (step) {
            case 0:
                textDesc.setText(getString(R.string.step_one));
                break;
            case 1:
                textDesc.setText(getString(R.string.step_two));
                break;
        }

        TextView textOk = (TextView) dialog.findViewById(R.id.tv_same);

        textOk.setOnClickListener(new DialogDismissListener(this, dialog));

        dialog.show();

    }


    /**
     * Each value is uniform in its range; for example, wordIndex 2 with colorIndex 2 gives answer
     * 0, and 2 with 3 gives 1.
     */
    public void randomize() {
        Random random = new Random();

        wordIndex = random.nextInt(4);
        colorIndex = random.nextInt(4);
        layoutVariant = random.nextInt(2);
        altColorIndex = random.nextInt(4);
        altWordIndex = random.nextInt(4);

        if (wordIndex == colorIndex)
            answer = 0;
        else
            answer = 1;
    }


    /**
     * Reports the activity's start and stop to Google Analytics so screen time is tracked.
     */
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

}
