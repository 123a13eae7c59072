/*
 * Robolectric tests that drive the home menu by clicking its views and checking what the activity
 * starts, shows or stores. Helpers start MainActivity, click and then run the main looper so that
 * posted work takes effect, and read texts from views or dialogs. Screens opened from home are
 * built from the intent home started, so they get what real navigation passes. Sign-in entries are
 * expected to connect the client on the first tap and to start their screen for result only on the
 * second.
 */
package com.velrivo.colorfulminds.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.velrivo.colorfulminds.R;
import com.velrivo.colorfulminds.ui.game.GameActivity;
import com.velrivo.colorfulminds.ui.main.about.AboutActivity;
import com.velrivo.colorfulminds.ui.main.how_to_play.HowToPlayActivity;
import com.velrivo.colorfulminds.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    /**
     * The six home entries; the start test expects each one shown and animated.
     */
    private static final int[] MENU = {R.id.tv_colorful_minds, R.id.tv_new_game, R.id.tv_my_mind,
            R.id.tv_how_to_play, R.id.tv_leaderboard, R.id.tv_rate};

    private static void idle(long millis) {
        // Runs the main-looper tasks that fall due within the given time; idle(0) runs only what
        // is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Clicks usually post their work, such as a fragment commit, so the looper runs once
        // before the test looks at the result.
        idle(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static MainActivity startHome() {
        // setupActivity takes the activity through create, start, resume and visible, so
        // HomeFragment is already attached.
        return Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void startShowsTheSixEntriesSlidingInAndSendsAnEvent() {
        MainActivity activity = startHome();

        for (int id : MENU) {
            View entry = activity.findViewById(id);
            assertTrue(entry.isShown());
            assertFalse(shadowOf(entry).getAnimations().isEmpty());
        }
        assertEquals("New game", text(activity, R.id.tv_new_game));
        // The home fragment logs its screen to analytics; the test finds that line by the fragment
        // name and "at home".
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.contains("HomeFragment") && log.msg.contains("at home")));
    }

    @Test
    public void newGameOpensTheGameScreen() {
        MainActivity activity = startHome();
        click(activity, R.id.tv_new_game);

        assertEquals(GameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The first tap only signs in; the next one requests the screen with the given code. */
    private static void assertSignsInThenOpens(MainActivity activity, int control, int requestCode, String screen) {
        ShadowActivity shadow = shadowOf(activity);
        click(activity, control);
        assertNull(shadow.getNextStartedActivity());
        assertTrue(activity.getApiClient().isConnected());

        click(activity, control);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // A request started from a fragment carries the fragment's index in the upper 16 bits;
        // masking with 0xffff leaves the code the app asked for, e.g. 66873 & 0xffff = 1337 for
        // index 0.
        assertEquals(requestCode, request.requestCode & 0xffff);
        assertEquals(screen, request.intent.getAction());
    }

    @Test
    public void leaderboardSignsInFirstThenOpens() {
        assertSignsInThenOpens(startHome(), R.id.tv_leaderboard, 1337, Games.ACTION_LEADERBOARD);
    }

    @Test
    public void myMindShowsTheStoredCountersAndBackReturns() {
        // Writes through a separate store on the same preference name before the activity starts,
        // so the counters shown come from what is stored.
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication(), "c0l0rful_");
        // Three games, 10 with the record flag and then two of 0, give High score 10, Total games
        // 3, Total points 10 and Average 10 / 3 shown as 3.33.
        store.saveScore(10, true);
        store.saveScore(0, false);
        store.saveScore(0, false);
        MainActivity activity = startHome();

        click(activity, R.id.tv_my_mind);
        assertEquals("High score\n10", text(activity, R.id.tv_high_score));
        assertEquals("Total games\n3", text(activity, R.id.tv_total_games));
        assertEquals("Total points\n10", text(activity, R.id.tv_total_points));
        assertEquals("Average\n3.33", text(activity, R.id.tv_average));

        activity.onBackPressed();
        idle(0);
        // Back pops the My Mind entry from the back stack, so its views are gone and the home menu
        // shows again.
        assertNull(activity.findViewById(R.id.tv_average));
        assertTrue(activity.findViewById(R.id.tv_new_game).isShown());
    }

    @Test
    public void averageDropsTrailingZerosAndIsZeroWithoutGames() {
        MainActivity activity = startHome();
        click(activity, R.id.tv_my_mind);
        // With no games the average reads 0, with no decimals and no division by zero.
        assertEquals("Average\n0", text(activity, R.id.tv_average));

        activity.onBackPressed();
        // Saved after leaving My Mind, so reopening it reads the new values: (7 + 5) / 2 = 6,
        // shown without decimals.
        activity.preferences.saveScore(7, true);
        activity.preferences.saveScore(5, false);
        idle(0);
        click(activity, R.id.tv_my_mind);
        assertEquals("Average\n6", text(activity, R.id.tv_average));
    }

    @Test
    public void achievementsControlSignsInFirstThenOpens() {
        MainActivity activity = startHome();
        click(activity, R.id.tv_my_mind);
        // The achievements control sits in My Mind and uses request code 1, unlike the
        // leaderboard's 1337.
        assertSignsInThenOpens(activity, R.id.tv_clear, 1, Games.ACTION_ACHIEVEMENTS);
    }

    @Test
    public void aboutShowsFourColoredPagesAndMovesTheSelectedDot() {
        MainActivity home = startHome();
        click(home, R.id.tv_colorful_minds);
        Intent opened = shadowOf(home).getNextStartedActivity();
        // Built from the intent home started, so AboutActivity gets whatever extras the menu put
        // in it.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, opened).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        int[] dots = {R.id.v_orange, R.id.v_green, R.id.v_blue, R.id.v_purple};
        String[] colors = {"#f7ab16", "#64bf55", "#17b3e6", "#d263c8"};

        assertEquals(4, pager.getAdapter().getCount());
        for (int page = 0; page < 4; page++) {
            pager.setCurrentItem(page);
            // Gives the pager's smooth scroll time to settle and the dots time to update.
            idle(1000);
            for (int d = 0; d < 4; d++)
                assertEquals(d == page, activity.findViewById(dots[d]).isSelected());
            TextView text = findPageText(pager, activity.getString(
                    new int[]{R.string.about_item1, R.string.about_item2, R.string.about_item3, R.string.about_item4}[page]));
            // The page text takes the color at the same index, e.g. page 2 is #17b3e6.
            assertEquals(Color.parseColor(colors[page]), text.getCurrentTextColor());
        }
    }

    private static TextView findPageText(ViewPager pager, String content) {
        // A ViewPager keeps only the pages near the current one as children, and its children are
        // not indexed by page, so the page is found by its text.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView page = (TextView) pager.getChildAt(i).findViewById(R.id.text1);
            if (content.equals(page.getText().toString()))
                return page;
        }
        throw new AssertionError("no page shows " + content);
    }

    private static HowToPlayActivity startTutorial() {
        MainActivity home = startHome();
        click(home, R.id.tv_how_to_play);
        Intent opened = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(HowToPlayActivity.class, opened).setup().get();
    }

    private static View stepTwo(HowToPlayActivity activity) {
        // FragmentPagerAdapter tags each page fragment "android:switcher:" + pager id + ":" + item
        // id, so item 1 is the second step.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView();
    }

    @Test
    public void tutorialExplainsBothStepsAndJudgesTheAnswer() {
        HowToPlayActivity activity = startTutorial();
        // Starting the tutorial shows the step one dialog at once; its tv_same control closes it.
        Dialog stepOne = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.step_one), text(stepOne, R.id.tv_desc));
        stepOne.findViewById(R.id.tv_same).performClick();
        assertFalse(stepOne.isShowing());

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        idle(1000);
        // Moving to page 1 opens a second dialog with the step two text and sets the step title.
        Dialog stepTwoDialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.step_two), text(stepTwoDialog, R.id.tv_desc));
        assertEquals("Step 2", text(activity, R.id.tv_step_title));
        stepTwoDialog.findViewById(R.id.tv_same).performClick();

        // answer 0 means tv_same is the right reply and 1 means tv_not, so this click is always
        // correct.
        stepTwo(activity).findViewById(activity.answer == 0 ? R.id.tv_same : R.id.tv_not).performClick();
        assertEquals("Correct!", text(ShadowDialog.getLatestDialog(), R.id.tv_desc));

        TextView text1 = (TextView) stepTwo(activity).findViewById(R.id.text1);
        TextView text2 = (TextView) stepTwo(activity).findViewById(R.id.text2);
        // The larger of the two words is the one the wrong-answer messages quote.
        String word = (text1.getTextSize() > text2.getTextSize() ? text1 : text2).getText().toString();
        // Setting answer to the opposite of the control clicked makes each reply wrong, whatever
        // round was drawn: 1 with tv_same, then 0 with tv_not, each message ending in the large
        // word.
        activity.answer = 1;
        stepTwo(activity).findViewById(R.id.tv_same).performClick();
        assertEquals(activity.getString(R.string.wrong_answer_same) + " " + word,
                text(ShadowDialog.getLatestDialog(), R.id.tv_desc));
        activity.answer = 0;
        stepTwo(activity).findViewById(R.id.tv_not).performClick();
        assertEquals(activity.getString(R.string.wrong_answer_not) + " " + word,
                text(ShadowDialog.getLatestDialog(), R.id.tv_desc));
    }

    @Test
    public void tutorialFinishClosesAndTryAgainRestarts() {
        HowToPlayActivity activity = startTutorial();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        idle(1000);
        // The reply is picked without reading answer, and the test expects the finish control in
        // the result dialog either way.
        stepTwo(activity).findViewById(R.id.tv_same).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish_tutorial).performClick();
        assertTrue(activity.isFinishing());

        HowToPlayActivity again = startTutorial();
        ((ViewPager) again.findViewById(R.id.pager)).setCurrentItem(1);
        idle(1000);
        stepTwo(again).findViewById(R.id.tv_not).performClick();
        Dialog result = ShadowDialog.getLatestDialog();
        // Try again must close the dialog, start a fresh HowToPlayActivity and finish this one.
        result.findViewById(R.id.tv_new_tutorial).performClick();
        assertFalse(result.isShowing());
        assertEquals(HowToPlayActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void rateOpensTheStoreOrElseTheBrowser() {
        MainActivity activity = startHome();
        click(activity, R.id.tv_rate);
        // By default Robolectric records any started intent, so the first tap shows that the store
        // link is tried first.
        assertEquals(Uri.parse("market://details?id=com.velrivo.colorfulminds"),
                shadowOf(activity).getNextStartedActivity().getData());

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.velrivo.colorfulminds");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web link gets a resolver, and checkActivities makes starting an unresolved
        // intent fail, so the second tap must fall back to the browser link.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, R.id.tv_rate);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }
}
