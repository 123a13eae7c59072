/*
 * Click handler that cancels the dialog it was built with; HowToPlayActivity attaches it to the OK
 * label of each step's instruction dialog.
 */
package com.velrivo.colorfulminds.ui.main.how_to_play;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    private final HowToPlayActivity activity;
    private final Dialog dialog;

    DialogDismissListener(HowToPlayActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
