/*
 * Shows the player's stats from integers the hosting MainActivity keeps in preferences: record,
 * games played, total points, and an average derived from the last two. Each value goes under its
 * label after a line break, and the four rows slide in with staggered offsets. The clear view gets
 * a ClearClickListener, and each resume sends an analytics event through the tracker fetched
 * during view creation.
 */
package com.velrivo.colorfulminds.ui.main.mymind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.velrivo.colorfulminds.CmApp;
import com.velrivo.colorfulminds.R;
import com.velrivo.colorfulminds.TrackerId;
import com.velrivo.colorfulminds.ui.BaseFragment;
import com.velrivo.colorfulminds.ui.MainActivity;
import com.velrivo.colorfulminds.utils.AnimationHelper;

import java.text.DecimalFormat;

public class MyMindFragment extends BaseFragment {
    private Tracker tracker;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_mymind, container, false);
        if (v != null) {
            // The cast throws ClassCastException unless the host is a MainActivity, whose
            // preferences field supplies the stats.
            final MainActivity activity = (MainActivity) getActivity();

            final TextView tvClear = (TextView) v.findViewById(R.id.tv_clear);
            final TextView tvHighScore = (TextView) v.findViewById(R.id.tv_high_score);
            final TextView tvTotalGames = (TextView) v.findViewById(R.id.tv_total_games);
            final TextView tvTotalPoints = (TextView) v.findViewById(R.id.tv_total_points);
            final TextView tvAverage = (TextView) v.findViewById(R.id.tv_average);

            final int totalGame = activity.preferences.getInt("total_game");
            final int totalScore = activity.preferences.getInt("total_score");
            tvHighScore.setText(getString(R.string.hight_score) + "\n" + activity.preferences.getInt("record"));
            tvTotalGames.setText(getString(R.string.total_games) + "\n" + totalGame);
            tvTotalPoints.setText(getString(R.string.total_points) + "\n" + totalScore);
            // With zero games the division is skipped, since it would yield NaN, and 0 is shown
            // instead.
            if (totalGame != 0) {
                DecimalFormat df = new DecimalFormat("#.##");
                // The double cast avoids integer division, and "#.##" keeps at most two decimals
                // and drops trailing zeros: 10 points over 3 games shows 3.33, and 10 over 2 shows
                // 5.
                tvAverage.setText(getString(R.string.average) + "\n" + (df.format(totalScore/(double)totalGame)));
            } else {
                tvAverage.setText(getString(R.string.average) + "\n0");
            }

            // Offsets step by 100, from 600 to 900, down the four rows.
            v.findViewById(R.id.ll_high_score).startAnimation(AnimationHelper.loadAnimation(activity, R.anim.anim_slide_from_bottom, 600));
            v.findViewById(R.id.ll_total_games).startAnimation(AnimationHelper.loadAnimation(activity, R.anim.anim_slide_from_bottom, 700));
            v.findViewById(R.id.ll_total_points).startAnimation(AnimationHelper.loadAnimation(activity, R.anim.anim_slide_from_bottom, 800));
            v.findViewById(R.id.ll_average).startAnimation(AnimationHelper.loadAnimation(activity, R.anim.anim_slide_from_bottom, 900));
            tvClear.setOnClickListener(new ClearClickListener(this, activity));

            // tracker is only assigned when the layout inflated. onResume() uses it without a null check.
            tracker = ((CmApp)activity.getApplication()).getTracker(TrackerId.APP_TRACKER);
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, including a return from the achievements screen.
        tracker.send(new HitBuilders.EventBuilder().setCategory("MyMindFragment").setAction(getString(R.string.checking_stats)).build());
    }
}
