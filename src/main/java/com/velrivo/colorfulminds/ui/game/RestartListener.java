/*
 * Runs when the replay fade-out ends. It closes the result dialog and replaces the game fragment
 * with a new one, which starts again from score 0 with its answered flag clear.
 */
package com.velrivo.colorfulminds.ui.game;

import android.support.v4.app.FragmentManager;

import com.easyandroidanimations.library.Animation;
import com.easyandroidanimations.library.AnimationListener;
import com.velrivo.colorfulminds.R;
import com.velrivo.colorfulminds.ui.game.play.GameFragment;

class RestartListener implements AnimationListener {

    final ReplayClickListener replayClick;

    RestartListener(ReplayClickListener replayClick) {
        this.replayClick = replayClick;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        replayClick.fragment.getDialog().dismiss();

        GameFragment fragment = new GameFragment();
        FragmentManager manager = replayClick.fragment.getActivity().getSupportFragmentManager();
        // replace drops the finished GameFragment, whose onDestroyView releases its sound players.
        manager.beginTransaction().setCustomAnimations(R.anim.slide_from_right, R.anim.exit_to_right, R.anim.slide_from_left, R.anim.exit_to_left)
                .replace(R.id.fl_main, fragment)
                .commit();
    }
}
