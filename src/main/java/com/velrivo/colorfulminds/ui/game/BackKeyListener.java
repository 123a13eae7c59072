/*
 * Handles the back key while the result dialog is open: it closes the dialog and passes the press
 * on to the hosting activity, which leaves the game screen.
 */
package com.velrivo.colorfulminds.ui.game;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

    final ResultDialog fragment;

    BackKeyListener(ResultDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean result = false;
        // Returns true for every back event, down or up, so the dialog's own cancel handling does
        // not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            fragment.getActivity().onBackPressed();
            result = true;
        }
        return result;
    }
}
