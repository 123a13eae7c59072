/*
 * Pairs starting and finishing a screen with fixed enter and exit animations, so callers use these
 * two methods instead of startActivity and finish.
 */
package com.velrivo.colorfulminds.ui;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.velrivo.colorfulminds.R;

/**
 * A screen opened from the home menu: it opens others sliding in from the right and leaves to the
 * left, as the game screen does.
 */
public class BaseActivity extends FragmentActivity {

    public void openActivity(Intent intent) {
        startActivity(intent);
        // Must come right after startActivity, since it only affects the transition just
        // requested; finishScreen keeps the same order after finish.
        overridePendingTransition(R.anim.slide_from_right, R.anim.exit_to_right);
    }

    public void finishScreen() {
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.exit_to_left);
    }
}
