/*
 * Ends the game when the timer bar animation finishes, opening the result dialog with the
 * time-over message. checkAnswer() clears this listener before cancelling, so cancelling after a
 * tap does not end the game here.
 */
package com.velrivo.colorfulminds.ui.game.play;

import android.view.animation.Animation;

import com.velrivo.colorfulminds.R;

class TimeOverListener implements Animation.AnimationListener {

    final TimerStartListener parent;

    TimeOverListener(TimerStartListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        parent.fragment.showResult(parent.fragment.getString(R.string.time_is_over));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
