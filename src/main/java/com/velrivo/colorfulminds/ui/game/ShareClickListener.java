/*
 * Opens a share chooser with a plain-text message about the score. The message begins with a
 * record line when the score was a new record.
 */
package com.velrivo.colorfulminds.ui.game;

import android.content.Intent;
import android.view.View;

import com.velrivo.colorfulminds.R;

class ShareClickListener implements View.OnClickListener {

    final ResultDialog fragment;
    /**
     * Fixed when the dialog builds its views, so the shared text follows that game's result.
     */
    final boolean isNewRecord;

    ShareClickListener(ResultDialog fragment, boolean isNewRecord) {
        this.fragment = fragment;
        this.isNewRecord = isNewRecord;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        // points is read at tap time. For 42 points without a record, the text is the hashtags,
        // then part1, 42, part2 and the store link.
        final String tweetText = fragment.getString(R.string.share_part1) + " " + fragment
                .points + " " + fragment.getString(R.string.share_part2)
                + " https://play.google.com/store/apps/details?id=com.velrivo.colorfulminds";

        String shareBody = isNewRecord ?
                (fragment.getString(R.string.share_body_prefix_record) + " " + tweetText)
                : tweetText;
        intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "#Android #AndroidGames #ColorfulMinds " + shareBody);

        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_via)));

    }
}
