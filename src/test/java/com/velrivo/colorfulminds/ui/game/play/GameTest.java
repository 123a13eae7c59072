/*
 * Robolectric tests that play the game screen opened from the home menu and check scoring, timing,
 * sound, results, stored counters and what reaches the games services. Frames are paused and
 * stepped in 10 ms slices, so view animations advance only while a test idles. Every helper reads
 * the activity field, which startGame or a test sets, so an activity must exist before any helper
 * runs. Replies are chosen from the fragment's correctIndex, and services and ads are checked
 * through the log lines they write.
 */
package com.velrivo.colorfulminds.ui.game.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;
import com.velrivo.colorfulminds.R;
import com.velrivo.colorfulminds.ui.ColorPalette;
import com.velrivo.colorfulminds.ui.MainActivity;
import com.velrivo.colorfulminds.ui.game.GameActivity;
import com.velrivo.colorfulminds.ui.game.ResultDialog;
import com.velrivo.colorfulminds.ui.game.animation.WidthAnimation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private GameActivity activity;

    @Before
    public void runFramesOnTheClockAndRegisterSounds() {
        // While paused, the choreographer only delivers frames as the looper clock moves, so
        // animations follow idle() and not real time.
        ShadowChoreographer.setPaused(true);
        // ShadowMediaPlayer needs info registered for each data source; both sounds get a 10000 ms
        // length and no preparation delay, so players on these resource URIs can prepare and
        // start.
        for (int sound : new int[]{R.drawable.gamesound, R.drawable.endgame})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.velrivo.colorfulminds/" + sound),
                    new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    /** Lets the given time pass frame by frame, so that view animations run at their pace. */
    private static void idle(long millis) {
        // The loop runs while passed <= millis, so it always steps one extra slice: idle(500)
        // advances 510 ms in 51 steps, and idle(0) advances one 10 ms step.
        for (long passed = 0; passed <= millis; passed += 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private GameFragment startGame() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.tv_new_game).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // Built from the intent home started, so the game gets the same extras as in the app; it
        // replaces activity, which every helper reads.
        activity = Robolectric.buildActivity(GameActivity.class, opened).setup().get();
        return game();
    }

    private GameFragment game() {
        // Looked up on every call, because replay puts a new fragment into fl_main.
        return (GameFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    /** Answers the round, rightly or not, and lets the next round come in. */
    private void answer(boolean right) {
        // correctIndex 0 means the words match, so tv_same is the right reply; e.g. correctIndex 1
        // with right false gives same = true and clicks tv_same, a wrong reply.
        boolean same = (game().correctIndex == 0) == right;
        activity.findViewById(same ? R.id.tv_same : R.id.tv_not).performClick();
        idle(500);
    }

    private Dialog result() {
        return ((ResultDialog) activity.getSupportFragmentManager().findFragmentByTag("result_fragment")).getDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private int stored(String key) {
        return activity.getSharedPreferences("c0l0rful_", Context.MODE_PRIVATE).getInt(key, 0);
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void newGameShowsTheGameAndTheBanner() {
        GameFragment fragment = startGame();

        assertTrue(fragment.getView().isShown());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertTrue(activity.findViewById(R.id.adView).isShown());
        // Exactly one line is logged under the AdView tag when the game opens.
        assertEquals(1, logs("AdView").size());
    }

    @Test
    public void roundAnswerMatchesTheWordsShown() {
        GameFragment fragment = startGame();
        TextView text1 = (TextView) activity.findViewById(R.id.text1);
        TextView text2 = (TextView) activity.findViewById(R.id.text2);
        for (int round = 0; round < 50; round++) {
            // Calls setupRound directly 50 times, without clicks, and checks each returned answer.
            int answer = fragment.setupRound();
            boolean firstIsLarge = text1.getTextSize() > text2.getTextSize();
            TextView large = firstIsLarge ? text1 : text2;
            TextView small = firstIsLarge ? text2 : text1;
            int named = ColorPalette.colorNames.indexOf(large.getText().toString());
            // The color codes are parsed to ints so they compare with the small word's text color;
            // the answer is 0 exactly when the large word names the color the small word is
            // painted in.
            int painted = ColorPalette.colorCodes.stream().map(Color::parseColor).collect(Collectors.toList())
                    .indexOf(small.getCurrentTextColor());
            assertEquals(named == painted ? 0 : 1, answer);
        }
    }

    @Test
    public void rightAnswerScoresAndBringsTheNextTimedRound() {
        startGame();
        View same = activity.findViewById(R.id.tv_same);
        View bar = activity.findViewById(R.id.v_bar);
        int width = activity.getScreenWidth();

        boolean answerSame = game().correctIndex == 0;
        activity.findViewById(answerSame ? R.id.tv_same : R.id.tv_not).performClick();
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());
        // Right after the reply the buttons stop taking clicks, so one round cannot be answered
        // twice.
        assertFalse(same.isClickable());

        // After 610 ms the next round is in: the buttons respond again, and the timer bar runs a
        // 675 ms WidthAnimation, already partly shrunk from the screen width.
        idle(600);
        assertTrue(same.isClickable());
        Animation timer = shadowOf(bar).getAnimations().get(shadowOf(bar).getAnimations().size() - 1);
        assertTrue(timer instanceof WidthAnimation);
        assertEquals(675, timer.getDuration());
        int shrunk = bar.getLayoutParams().width;
        assertTrue(shrunk > 0 && shrunk < width);
    }

    @Test
    public void wrongAnswerEndsTheGameWithTheScore() {
        startGame();
        answer(false);

        Dialog dialog = result();
        assertTrue(dialog.isShowing());
        assertEquals("0", text(dialog, R.id.tv_points));
        assertEquals("Your score", text(dialog, R.id.tv_result_title));
    }

    @Test
    public void timeOverEndsTheGameOnce() {
        // A record of 5 is saved first, on a separate activity, so the score of 1 below is not a
        // record and the title is the time-over one.
        activity = Robolectric.setupActivity(GameActivity.class);
        activity.preferenceStore.saveScore(5, true);
        activity = null;
        startGame();
        answer(true);
        // 1510 ms of frames outlasts the 675 ms timer, so the round runs out with no reply.
        idle(1500);

        Dialog dialog = result();
        assertEquals("Time is over!", text(dialog, R.id.tv_result_title));
        assertEquals("1", text(dialog, R.id.tv_points));
        answer(false);
        // A reply given after time ran out must not open a second result.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void soundToggleIsShownStoredAndSilencesTheGame() {
        GameFragment fragment = startGame();
        TextView sound = (TextView) activity.findViewById(R.id.tv_sound);
        assertEquals("Sound on", sound.getText().toString());

        sound.performClick();
        assertEquals("Sound off", sound.getText().toString());
        answer(true);
        // With sound off, the right answer leaves the player prepared but never started.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(fragment.gameSound).getState());

        // A new game reads the stored choice, so the toggle still says off.
        fragment = startGame();
        sound = (TextView) activity.findViewById(R.id.tv_sound);
        assertEquals("Sound off", sound.getText().toString());
        sound.performClick();
        assertEquals("Sound on", sound.getText().toString());
        answer(true);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(fragment.gameSound).getState());
    }

    @Test
    public void signedInRecordIsStoredSubmittedAndUnlocks() {
        startGame();
        activity.connectApiClient();
        // Ten right answers and then a wrong one give 10 points; the fresh store holds no record,
        // so 10 is a record, and since the client is connected the score is submitted and the
        // first achievement unlocked.
        for (int round = 0; round < 10; round++)
            answer(true);
        answer(false);

        assertEquals("New record!", text(result(), R.id.tv_result_title));
        assertEquals("10", text(result(), R.id.tv_points));
        assertEquals(10, stored("record"));
        assertEquals(1, stored("total_game"));
        assertEquals(10, stored("total_score"));
        assertEquals(List.of("submit leaderboard_colorful_minds 10"), logs("Leaderboards"));
        assertEquals(List.of("unlock achievement_newbie"), logs("Achievements"));
    }

    /** Shows the result of a game of the given score, as GameFragment.showResult does. */
    private Dialog showResult(int points) {
        ResultDialog dialog = new ResultDialog();
        Bundle data = new Bundle();
        data.putInt("points", points);
        data.putString("color1", ColorPalette.colorCodes.get(0));
        data.putString("message", activity.getString(R.string.your_score));
        dialog.setArguments(data);
        dialog.show(activity.getSupportFragmentManager(), "result_fragment");
        // The dialog of a DialogFragment appears only after the looper runs; it is then dismissed
        // so the next call can show its own.
        idle(100);
        Dialog shown = dialog.getDialog();
        shown.dismiss();
        return shown;
    }

    @Test
    public void recordOnlyWhenStrictlyHigherAndTotalsAlwaysAdd() {
        activity = Robolectric.setupActivity(GameActivity.class);
        // Seeds one game of 30 that is also the record: record 30, total_game 1, total_score 30.
        activity.preferenceStore.saveScore(30, true);

        // A score equal to the record is not a new record, while 31 is; the totals add every game,
        // 1 + 2 = 3 games and 30 + 30 + 31 = 91 points.
        assertEquals("Your score", text(showResult(30), R.id.tv_result_title));
        assertEquals(30, stored("record"));
        assertEquals("New record!", text(showResult(31), R.id.tv_result_title));
        assertEquals(31, stored("record"));
        assertEquals(3, stored("total_game"));
        assertEquals(91, stored("total_score"));
        // The client was never connected, so nothing goes to the leaderboard.
        assertTrue(logs("Leaderboards").isEmpty());
    }

    @Test
    public void achievementsFollowTheThresholds() {
        activity = Robolectric.setupActivity(GameActivity.class);
        activity.connectApiClient();
        // The log counts add up across results: 9 gives 0, 24 gives 1, 25 gives 2, 99 gives 3, 100
        // gives 4 and 250 gives 5 more, so each result unlocks again every achievement it reaches,
        // and achievement_freak comes last.
        showResult(9);
        assertTrue(logs("Achievements").isEmpty());
        showResult(24);
        assertEquals(List.of("unlock achievement_newbie"), logs("Achievements"));
        showResult(25);
        assertEquals(3, logs("Achievements").size());
        showResult(99);
        assertEquals(6, logs("Achievements").size());
        showResult(100);
        assertEquals(10, logs("Achievements").size());
        showResult(250);
        assertEquals(15, logs("Achievements").size());
        assertEquals("unlock achievement_freak", logs("Achievements").get(14));
        assertEquals(5, logs("Leaderboards").size());
    }

    @Test
    public void replayStartsANewGameAfterTheAnimation() {
        GameFragment first = startGame();
        answer(true);
        answer(false);
        Dialog dialog = result();

        dialog.findViewById(R.id.tv_replay).performClick();
        // Replay first plays an animation; only after it does the dialog close and a new
        // GameFragment with score 0 take fl_main.
        assertTrue(dialog.isShowing());
        idle(500);
        assertFalse(dialog.isShowing());
        assertNotSame(first, game());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    public void leaderboardFromTheResultSignsInFirstThenOpens() {
        startGame();
        answer(false);
        ShadowActivity shadow = shadowOf(activity);

        result().findViewById(R.id.tv_leaderboard).performClick();
        assertNull(shadow.getNextStartedActivity());
        assertTrue(activity.getApiClient().isConnected());

        result().findViewById(R.id.tv_leaderboard).performClick();
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(1337, request.requestCode & 0xffff);
        assertEquals(Games.ACTION_LEADERBOARD, request.intent.getAction());
    }

    private String shared() {
        result().findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser whose EXTRA_INTENT is the ACTION_SEND that carries the
        // text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareTextsTheScoreWithTheRecordPrefixOnARecord() {
        startGame();
        // The first game of a fresh store scoring 1 is a record, so its share text starts with the
        // record prefix; the next game's 0 is not, so its text has none.
        answer(true);
        answer(false);
        assertTrue(shared().contains("New record! I scored 1 points"));

        startGame();
        answer(false);
        String text = shared();
        assertTrue(text.contains("I scored 0 points"));
        assertFalse(text.contains("New record!"));
    }

    @Test
    public void backOnTheResultClosesItAndLeavesTheGame() {
        startGame();
        answer(false);
        Dialog dialog = result();

        // Back on the result dialog both closes it and finishes the game activity.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
