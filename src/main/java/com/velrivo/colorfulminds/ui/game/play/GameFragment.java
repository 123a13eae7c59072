/*
 * Runs the color-word game. Each round shows a large and a small word with random names and
 * colors, and the player taps same or not. A correct tap adds a point and plays the exit
 * animation. NextRoundListener then sets up the next round and plays the enter animation, whose
 * TimerStartListener enables the buttons and starts the shrinking timer bar. A wrong tap, or
 * TimeOverListener when the bar ends, calls showResult, which opens ResultDialog once. The
 * listener classes read and write the package fields correctIndex, timerBar, answered, soundState,
 * gameSound and contentView.
 */
package com.velrivo.colorfulminds.ui.game.play;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.velrivo.colorfulminds.CmApp;
import com.velrivo.colorfulminds.R;
import com.velrivo.colorfulminds.TrackerId;
import com.velrivo.colorfulminds.bus.BusProvider;
import com.velrivo.colorfulminds.ui.BaseFragment;
import com.velrivo.colorfulminds.ui.ColorPalette;
import com.velrivo.colorfulminds.ui.game.GameActivity;
import com.velrivo.colorfulminds.ui.game.ResultDialog;
import com.velrivo.colorfulminds.ui.game.animation.WidthAnimation;

import java.util.Random;

public class GameFragment extends BaseFragment implements View.OnClickListener {

    private int score = 0;
    private Tracker tracker;
    Animation enterAnimation;
    private Animation exitAnimation;

    /**
     * Answer expected this round, as returned by setupRound(): 0 for same, 1 for not. It is
     * compared with the value onClick() passes.
     */
    int correctIndex;
    /**
     * The current round's timer, kept so checkAnswer() can cancel it.
     */
    WidthAnimation timerBar;
    private int correctColorIndex;
    private int otherColorIndex;
    /**
     * Copy of the stored sound setting, "on" or "off". It is checked before each sound plays and
     * updated by SoundClickListener.
     */
    String soundState;

    MediaPlayer gameSound;
    private MediaPlayer endgameSound;

    View contentView;
    /**
     * Set once the result dialog is shown and never cleared. A replay creates a new fragment
     * instead.
     */
    boolean answered = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_game, container, false);

        if (result != null) {
            // The round's two words live in game_content, attached inside rl_content. This is the
            // view the enter and exit animations move.
            contentView = inflater.inflate(R.layout.game_content, (RelativeLayout) result.findViewById(R.id.rl_content), true);

            TextView tvScore = (TextView) result.findViewById(R.id.tv_score);
            tvScore.setText(String.valueOf(score));

            gameSound = MediaPlayer.create(getActivity(), R.drawable.gamesound);
            endgameSound = MediaPlayer.create(getActivity(), R.drawable.endgame);

            initAnimations();

            GameActivity activity = (GameActivity) getActivity();
            TextView tvSound = (TextView) result.findViewById(R.id.tv_sound);
            soundState = activity.preferenceStore.getString("sound", "on");
            tvSound.setText(getString(R.string.sound) + " " + soundState);
            tvSound.setOnClickListener(new SoundClickListener(this, activity, tvSound));

            result.findViewById(R.id.tv_same).setOnClickListener(this);
            result.findViewById(R.id.tv_not).setOnClickListener(this);

            tracker = ((CmApp) activity.getApplication()).getTracker(TrackerId.APP_TRACKER);
        }

        return result;
    }

    private void initAnimations() {
        enterAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.game_content_enter);
        exitAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.exit_to_right);
        // Both transitions take 100 ms, overriding the resource durations.
        enterAnimation.setDuration(100);
        exitAnimation.setDuration(100);

        // When the enter animation ends, the timer starts. When the exit animation ends, the next
        // round is set up and entered.
        enterAnimation.setAnimationListener(new TimerStartListener(this));
        exitAnimation.setAnimationListener(
                new NextRoundListener(this));
    }

    // Returns 0 when the large word names the color of the small word, otherwise 1
    public int setupRound() {
        TextView tv1 = (TextView) contentView.findViewById(R.id.text1);
        TextView tv2 = (TextView) contentView.findViewById(R.id.text2);

        // Resets the timer bar to full width and half_size height before the new round.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) getActivity().getResources()
                .getDimension(R.dimen.half_size));
        getActivity().findViewById(R.id.v_bar).setLayoutParams(params);

        Random r = new Random();
        correctColorIndex = r.nextInt(4);
        otherColorIndex = r.nextInt(4);

        // which picks the layout: 0 makes text1 large, 1 makes text2 large. In both cases only the
        // large word's name and the small word's color count. The large word's color and the small
        // word's text are random distractors.
        int which = r.nextInt(2);
        if (which == 0) {
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            // ColorPalette.colorNames and colorCodes need at least 4 entries, with the same index
            // meaning the same color.
            tv1.setText(ColorPalette.colorNames.get(correctColorIndex));

            int colorIndex1 = r.nextInt(4);
            tv1.setTextColor(Color.parseColor(ColorPalette.colorCodes.get(colorIndex1)));

            tv2.setText(ColorPalette.colorNames.get(r.nextInt(4)));

            tv2.setTextColor(Color.parseColor(ColorPalette.colorCodes.get(otherColorIndex)));
        } else if (which == 1) {
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            tv2.setText(ColorPalette.colorNames.get(otherColorIndex));

            int colorIndex1 = r.nextInt(4);
            tv2.setTextColor(Color.parseColor(ColorPalette.colorCodes.get(colorIndex1)));

            tv1.setText(ColorPalette.colorNames.get(r.nextInt(4)));

            tv1.setTextColor(Color.parseColor(ColorPalette.colorCodes.get(correctColorIndex)));
        }

        // Example: correctColorIndex 2 and otherColorIndex 2 give 0, so tapping same scores. 2 and
        // 3 give 1.
        return (correctColorIndex == otherColorIndex) ? 0 : 1;
    }

    public void showResult(String message) {

        // Stops a second dialog when a wrong tap and the timer's end both reach here.
        if (!answered) {
            View sameButton = getActivity().findViewById(R.id.tv_same);
            sameButton.setClickable(false);
            View notButton = getActivity().findViewById(R.id.tv_not);
            notButton.setClickable(false);

            answered = true;

            if (soundState.equals("on")) {
                endgameSound.start();
            }

            ResultDialog dialog = new ResultDialog();

            Bundle data = new Bundle();
            data.putInt("points", score);
            // These keys match what ResultDialog reads. color1 is the code of the round's correct
            // color index and tints the score background.
            data.putString("color1", ColorPalette.colorCodes.get(correctColorIndex));
            // Stored as a Serializable, but because the value is a String, ResultDialog's
            // getString reads it back.
            data.putSerializable("message", message);

            dialog.setArguments(data);
            dialog.setCancelable(true);
            dialog.show(getActivity().getSupportFragmentManager(), "result_fragment");
        }

    }

    public void nextRound() {
        contentView.startAnimation(exitAnimation);
    }

    public void checkAnswer(int answer) {

        // Stops this round's timer before judging. Clearing its listener first keeps the stop from
        // reporting time over.
        getActivity().findViewById(R.id.tv_same).setClickable(false);
        getActivity().findViewById(R.id.tv_not).setClickable(false);
        if (timerBar != null) {
            timerBar.setAnimationListener(null);
            timerBar.cancel();
        }
        getActivity().findViewById(R.id.v_bar).clearAnimation();

        // Example: with correctIndex 1, the not button (1) scores a point and moves on, while
        // pressing same (0) ends the game.
        if (answer == correctIndex) {
            score += 1;
            final TextView tvScore = (TextView) getActivity().findViewById(R.id.tv_score);
            tvScore.setText(String.valueOf(score));

            nextRound();
        } else {
            showResult(getString(R.string.your_score));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_same:
                checkAnswer(0);
                break;

            case R.id.tv_not:
                checkAnswer(1);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets up the first round's words once the view exists.
        correctIndex = setupRound();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause(), keeping the bus subscription paired.
        BusProvider.getInstance().register(this);
        // tracker is set in onCreateView, which runs before onResume.
        tracker.send(new HitBuilders.EventBuilder().setCategory("GeniusMode").setAction(getString(R.string.playing_game)).build());
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The players are made with each view, so they are released with it.
        gameSound.release();
        endgameSound.release();
    }
}
