// Stand-in for Google Play games services: Achievements and Leaderboards. Unlocks and scores are
// logged; the screens are Intents that name what they would show.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {

    public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    public static final String ACTION_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";

    public static final class Achievements {

        /**
         * The client is not checked here; the real call needs it connected.
         */
        public static void unlock(GoogleApiClient client, String achievementId) {
            Log.i("Achievements", "unlock " + achievementId);
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(ACTION_ACHIEVEMENTS);
        }
    }

    public static final class Leaderboards {

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent(ACTION_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        }

        /**
         * The client is unchecked here too, unlike the real one.
         */
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Log.i("Leaderboards", "submit " + leaderboardId + " " + score);
        }
    }
}
