/*
 * Runs when the exit animation ends. It sets up the next round once the old one has animated out,
 * then plays the enter animation, whose end restarts the timer.
 */
package com.velrivo.colorfulminds.ui.game.play;

import android.view.animation.Animation;

class NextRoundListener implements Animation.AnimationListener {

    final GameFragment fragment;

    NextRoundListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.correctIndex = fragment.setupRound();
        fragment.contentView.startAnimation(fragment.enterAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
