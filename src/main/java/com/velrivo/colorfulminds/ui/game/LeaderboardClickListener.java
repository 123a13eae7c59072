package com.velrivo.colorfulminds.ui.game;

import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.velrivo.colorfulminds.R;

class LeaderboardClickListener implements View.OnClickListener {

    final ResultDialog fragment;
    final GameActivity activity;

    LeaderboardClickListener(ResultDialog fragment, GameActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoogleApiClient apiClient = activity.getApiClient();
        // If the client is connected, opens the leaderboard with request code 1337. Otherwise it
        // only starts sign-in, and the user has to tap again.
        if (apiClient.isConnected()) {
            fragment.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(apiClient,
                    fragment.getString(R.string.leaderboard_colorful_minds)), 1337);
        } else {
            activity.connectApiClient();
        }
    }

}
