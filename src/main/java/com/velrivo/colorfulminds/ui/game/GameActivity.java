/*
 * Hosts a game screen. On first creation it loads a banner ad and puts a GameFragment in the main
 * frame. It also gives fragments a shared preference store, the sound toggle and the screen width.
 * Back finishes the activity with a slide animation.
 */
package com.velrivo.colorfulminds.ui.game;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.velrivo.colorfulminds.R;
import com.velrivo.colorfulminds.ui.BaseGameActivity;
import com.velrivo.colorfulminds.ui.game.play.GameFragment;
import com.velrivo.colorfulminds.utils.PreferenceStore;

public class GameActivity extends BaseGameActivity {

    public PreferenceStore preferenceStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        preferenceStore = new PreferenceStore(this, "c0l0rful_");

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Only on first creation. After a restart the fragment manager restores the existing
        // fragment, so adding one again would stack a second game.
        if (savedInstanceState == null) {
            GameFragment fragment = new GameFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_main, fragment, "GeniusMode")
                    .commit();
        }
    }

    /**
     * Flips the stored sound setting and returns the new value. Any stored value other than "on"
     * counts as off, so it becomes "on".
     */
    public String toggleSound() {
        String sound = "on";
        if (preferenceStore.getString("sound", "on").equals("on")) {
            preferenceStore.putString("sound", "off");
            sound = "off";
        } else {
            preferenceStore.putString("sound", "on");
        }

        return sound;
    }

    /**
     * Width of the default display in pixels. The timer bar starts at this width.
     */
    public int getScreenWidth() {
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        return point.x;
    }

    @Override
    public void onSignInSucceeded() {

    }

    @Override
    public void onSignInFailed() {

    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.exit_to_left);
    }

}
