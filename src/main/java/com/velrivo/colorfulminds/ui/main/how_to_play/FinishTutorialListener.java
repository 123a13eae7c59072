/*
 * Click handler for the finish label of the result dialog: it cancels the dialog first, then asks
 * the fragment's host activity to finish the tutorial screen.
 */
package com.velrivo.colorfulminds.ui.main.how_to_play;

import android.app.Dialog;
import android.view.View;

class FinishTutorialListener implements View.OnClickListener {

    private final StepFragment fragment;
    private final Dialog dialog;

    FinishTutorialListener(StepFragment fragment, Dialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        dialog.cancel();
        fragment.activity.finishScreen();
    }
}
