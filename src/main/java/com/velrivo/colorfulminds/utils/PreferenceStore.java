/*
 * Wraps one private SharedPreferences file, opened once in the constructor, with typed getters and
 * writers; saveScore keeps a running score total and game count next to the best score.
 */
package com.velrivo.colorfulminds.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    private Context context;
    private String prefsName;
    private SharedPreferences prefs;

    public PreferenceStore(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        // Keys that were never written read as 0, which makes the first saveScore totals start
        // from zero.
        return prefs.getInt(key, 0);
    }

    public String getString(String key, String default_) {
        return prefs.getString(key, default_);
    }

    /**
     * Totals are read and incremented in one pass; with total_score 40 and score 10, 50 is stored
     * and total_game goes up by one, while record is written only when isRecord is true.
     */
    public void saveScore(int score, boolean isRecord) {
        SharedPreferences.Editor editor = prefs.edit();
        if (isRecord)
            editor.putInt("record", score);

        editor.putInt("total_score", getInt("total_score") + score);
        editor.putInt("total_game", getInt("total_game") + 1).commit();
        editor.apply();
    }

    public void putString(String key, String val) {
        prefs.edit().putString(key, val).apply();
    }
}
