/*
 * Starts a round's timer once the enter animation finishes. It enables the answer buttons, plays
 * the round sound when sound is on, and shrinks the v_bar view from full screen width to 0 over
 * 675 ms.
 */
package com.velrivo.colorfulminds.ui.game.play;

import android.view.View;
import android.view.animation.Animation;

import com.velrivo.colorfulminds.R;
import com.velrivo.colorfulminds.ui.game.GameActivity;
import com.velrivo.colorfulminds.ui.game.animation.WidthAnimation;

class TimerStartListener implements Animation.AnimationListener {

    final GameFragment fragment;

    TimerStartListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        final View bar = fragment.getActivity().findViewById(R.id.v_bar);

        fragment.getActivity().findViewById(R.id.tv_same).setClickable(true);
        fragment.getActivity().findViewById(R.id.tv_not).setClickable(true);

        if (fragment.soundState.equals("on")) {
            fragment.gameSound.start();
        }

        // Stored in the fragment so checkAnswer() can clear its listener and cancel it.
        fragment.timerBar = new WidthAnimation(bar);
        fragment.timerBar.setDuration(675);
        fragment.timerBar.setRange(((GameActivity) fragment.getActivity()).getScreenWidth(), 0);
        fragment.timerBar.setAnimationListener(new TimeOverListener(this));
        // If the game has already ended, the bar is not started, so no time-over result follows.
        if (!fragment.answered) {
            bar.startAnimation(fragment.timerBar);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
