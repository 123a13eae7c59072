/*
 * Toggles sound from the game screen. The activity flips the stored setting, and the returned
 * state is copied into the fragment, which checks it before playing the round and end sounds. The
 * state is also shown on the label.
 */
package com.velrivo.colorfulminds.ui.game.play;

import android.view.View;
import android.widget.TextView;

import com.velrivo.colorfulminds.R;
import com.velrivo.colorfulminds.ui.game.GameActivity;

class SoundClickListener implements View.OnClickListener {

    final GameFragment fragment;
    final GameActivity activity;
    final TextView soundText;

    SoundClickListener(GameFragment fragment, GameActivity activity, TextView soundText) {
        this.fragment = fragment;
        this.activity = activity;
        this.soundText = soundText;
    }

    @Override
    public void onClick(View v) {
        fragment.soundState = activity.toggleSound();
        soundText.setText(fragment.getString(R.string.sound) + " " + fragment.soundState);
    }
}
