/*
 * Click handler for the retry label of the result dialog: it cancels the dialog, opens a new
 * HowToPlayActivity and finishes the current one, so the tutorial restarts with a freshly drawn
 * puzzle.
 */
package com.velrivo.colorfulminds.ui.main.how_to_play;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class NewTutorialListener implements View.OnClickListener {
    private final StepFragment fragment;
    private final Dialog dialog;

    NewTutorialListener(StepFragment fragment, Dialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        fragment.activity.openActivity(new Intent(fragment.activity, HowToPlayActivity.class));
        fragment.activity.finish();
    }
}
