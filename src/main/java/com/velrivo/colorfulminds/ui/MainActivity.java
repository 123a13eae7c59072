/*
 * Builds the home screen: sets the layout, opens the preference store, places HomeFragment in
 * fl_main on a fresh start, and reports start and stop to Google Analytics.
 */
package com.velrivo.colorfulminds.ui;

import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.velrivo.colorfulminds.R;
import com.velrivo.colorfulminds.ui.main.home.HomeFragment;
import com.velrivo.colorfulminds.utils.PreferenceStore;

/**
 * The launcher: hosts the home menu and My Mind in fl_main. Its preferences are the file the game
 * writes, so My Mind shows what the games saved.
 */
public class MainActivity extends BaseGameActivity {

    public PreferenceStore preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The field is public, so code outside this class, such as the tests, reads and writes the
        // store through the activity.
        preferences = new PreferenceStore(this, "c0l0rful_");

        // After a recreation the FragmentManager restores its fragments on its own, so adding
        // HomeFragment again would lay a second copy over the first.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_main, new HomeFragment(), "HomeFragment")
                    .commit();
        }
    }

    @Override
    public void onSignInSucceeded() {

    }

    @Override
    public void onSignInFailed() {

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
}
