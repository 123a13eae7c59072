/*
 * Handles a tap on the My Mind screen's clear view. It opens the Play Games achievements screen,
 * or starts a connection when the Games API client is not yet connected.
 */
package com.velrivo.colorfulminds.ui.main.mymind;

import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.velrivo.colorfulminds.ui.MainActivity;

class ClearClickListener implements View.OnClickListener {
    final MyMindFragment myMindFragment;
    final MainActivity activity;

    ClearClickListener(MyMindFragment myMindFragment, MainActivity activity) {
        this.myMindFragment = myMindFragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final GoogleApiClient gmsClient = activity.getApiClient();
        if (!gmsClient.isConnected()) {
            activity.connectApiClient();
        } else {
            // Started through the fragment, so the result, with request code 1, returns to the
            // fragment.
            myMindFragment.startActivityForResult(Games.Achievements.getAchievementsIntent(gmsClient), 1);
        }
    }
}
