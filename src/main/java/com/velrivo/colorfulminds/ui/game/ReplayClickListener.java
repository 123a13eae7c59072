/*
 * Starts a replay from the result dialog by fading its content out over 200 ms, after which
 * RestartListener swaps in a new game.
 */
package com.velrivo.colorfulminds.ui.game;

import android.view.View;

import com.easyandroidanimations.library.FadeOutAnimation;
import com.velrivo.colorfulminds.R;

class ReplayClickListener implements View.OnClickListener {

    final ResultDialog fragment;
    /**
     * Root view of the dialog's layout, where rl_wrapper is looked up.
     */
    final View view;

    ReplayClickListener(ResultDialog fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        new FadeOutAnimation(view.findViewById(R.id.rl_wrapper))
                .setDuration(200L)
                .setListener(new RestartListener(this))
                .animate();
    }
}
