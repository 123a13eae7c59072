// Stand-in for Google Play games services: g holds the achievements, i the leaderboards. Unlocks
// and scores are logged; the screens are Intents that name what they would show.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.p;

public final class c {

    public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    public static final String ACTION_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";

    public static final Achievements g = new Achievements();
    public static final Leaderboards i = new Leaderboards();

    public static final class Achievements {

        public void a(p client, String achievementId) {
            Log.i("Achievements", "unlock " + achievementId);
        }

        public Intent a(p client) {
            return new Intent(ACTION_ACHIEVEMENTS);
        }
    }

    public static final class Leaderboards {

        public Intent a(p client, String leaderboardId) {
            return new Intent(ACTION_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        }

        public void a(p client, String leaderboardId, long score) {
            Log.i("Leaderboards", "submit " + leaderboardId + " " + score);
        }
    }
}
