/*
 * Shows the end-of-game score in a full-screen dialog. onCreateView reads the points, tint color
 * and title that GameFragment passes in the arguments, then compares the points with the stored
 * record. A new record of 10 or more goes to the games leaderboard and achievements when signed
 * in. It then saves the score and wires the replay, leaderboard, share and back-key listeners.
 * onCreateDialog drops the title bar, and onStart stretches the window, makes it transparent and
 * plays entry animations over the views gathered in onCreateView.
 */
package com.velrivo.colorfulminds.ui.game;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easyandroidanimations.library.FadeInAnimation;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.velrivo.colorfulminds.R;
import com.velrivo.colorfulminds.utils.AnimationHelper;

import java.util.ArrayList;
import java.util.List;

public class ResultDialog extends DialogFragment {

    /**
     * Package-visible so ShareClickListener can put it in the shared text. Stays 0 when no
     * arguments are given.
     */
    int points = 0;
    /**
     * Views animated in onStart(). They are filled in onCreateView, which the dialog lifecycle
     * runs first.
     */
    private List<View> buttons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment__dialog_result, container, false);

        if (result != null) {

            GameActivity activity = (GameActivity) getActivity();

            Dialog dialog = getDialog();
            String message = getString(R.string.your_score);

            Bundle args = getArguments();
            // Fallback tint used only when there are no arguments. With arguments, color1 and
            // message both come from the bundle.
            String color1 = "#64bf55";
            if (args != null) {
                points = args.getInt("points");
                color1 = args.getString("color1");
                message = args.getString("message");
            }

            RelativeLayout llContent = (RelativeLayout) result.findViewById(R.id.rl_result_content);
            TextView tvPoints = (TextView) result.findViewById(R.id.tv_points);
            TextView tvReplay = (TextView) result.findViewById(R.id.tv_replay);
            TextView tvShare = (TextView) result.findViewById(R.id.tv_share);

            TextView tvTitle = (TextView) result.findViewById(R.id.tv_result_title);
            tvTitle.setText(message);

            TextView tvLeaderBoard = (TextView) result.findViewById(R.id.tv_leaderboard);

            // Order matters: index 0 gets the slide-in animation, and the rest are animated one by
            // one in onStart().
            buttons = new ArrayList<>();
            buttons.add(llContent);
            buttons.add(tvReplay);
            buttons.add(tvLeaderBoard);
            buttons.add(tvShare);

            tvPoints.setText(String.valueOf(points));

            // A new record needs a strictly greater score: with a record of 30, a score of 30 is
            // not new but 31 is.
            int record = activity.preferenceStore.getInt("record");
            boolean isNewRecord = false;

            if (points > record) {
                tvTitle.setText(R.string.new_record);
                isNewRecord = true;

                // Scores under 10 are never submitted. Nothing is sent unless the client exists
                // and is connected.
                if (points >= 10) {
                    GoogleApiClient apiClient = activity.getApiClient();
                    if (apiClient != null && apiClient.isConnected()) {
                        Games.Leaderboards.submitScore(apiClient,
                                getString(R.string.leaderboard_colorful_minds), points);
                        unlockAchievements(apiClient, points);
                    }
                }
            }

            // Called for every score, with the flag telling whether it beat the record.
            activity.preferenceStore.saveScore(points, isNewRecord);

            Resources resources = getActivity().getResources();
            Drawable background = resources.getDrawable(R.drawable.bg_result_score);
            // LIGHTEN keeps the lighter of the drawable and the tint in each channel, so the score
            // background takes on the round's color without darkening.
            PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor(color1), PorterDuff.Mode.LIGHTEN);
            background.setColorFilter(filter);

            tvPoints.setBackgroundDrawable(background);
            // result is passed so the replay fade can find rl_wrapper in this layout.
            tvReplay.setOnClickListener(new ReplayClickListener(this, result));
            tvLeaderBoard.setOnClickListener(new LeaderboardClickListener(this, activity));

            tvShare.setOnClickListener(new ShareClickListener(this, isNewRecord));

            // getDialog() already exists here because DialogFragment builds the dialog before it
            // calls onCreateView.
            dialog.setOnKeyListener(new BackKeyListener(this));
        }
        return result;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the dialog gets its content, so it is done as
        // the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // A full-screen layout plus a transparent window background lets the inflated layout
            // draw the whole dialog.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Animation enter = AnimationHelper.loadAnimation(getActivity(), R.anim.anim_slide_from_top, 500L);
            buttons.get(0).startAnimation(enter);

            // Fade-ins grow longer with position: 550, 600 and 650 ms for the replay, leaderboard
            // and share views.
            for (int i = 1, l = buttons.size(); i < l; i++) {
                new FadeInAnimation(buttons.get(i)).setDuration(500 + (i * 50)).animate();
            }
        }

    }

    /**
     * Unlocks each achievement whose threshold the score has reached, so the tiers add up. For
     * example, 60 points falls in the 50–99 branch and unlocks newbie, brilliant and colorful
     * mind. Scores under 10 unlock nothing.
     */
    private void unlockAchievements(GoogleApiClient apiClient, int points) {

        if (10 <= points && points < 25) {
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_newbie));
        } else if (25 <= points && points < 50) {
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_newbie));
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_brilliant));
        } else if (50 <= points && points < 100) {
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_newbie));
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_brilliant));
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_colorful_mind));
        } else if (100 <= points && points < 250) {
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_newbie));
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_brilliant));
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_colorful_mind));
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_genius));
        } else if (250 <= points) {
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_newbie));
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_brilliant));
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_colorful_mind));
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_genius));
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_freak));
        }

    }

}
