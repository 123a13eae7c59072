/*
 * Runs the main menu: six text views act as buttons, and onClick routes each by id to another
 * screen, the Play Games leaderboard or the store page for this package. onCreateView collects the
 * views in a fixed order and fetches the analytics tracker. onResume replays the staggered entry
 * animation and sends a visit event through that tracker. The host must be a MainActivity, since
 * the leaderboard branch casts to it to get the Games API client.
 */
package com.velrivo.colorfulminds.ui.main.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.velrivo.colorfulminds.CmApp;
import com.velrivo.colorfulminds.R;
import com.velrivo.colorfulminds.TrackerId;
import com.velrivo.colorfulminds.ui.BaseFragment;
import com.velrivo.colorfulminds.ui.MainActivity;
import com.velrivo.colorfulminds.ui.game.GameActivity;
import com.velrivo.colorfulminds.ui.main.about.AboutActivity;
import com.velrivo.colorfulminds.ui.main.mymind.MyMindFragment;
import com.velrivo.colorfulminds.ui.main.how_to_play.HowToPlayActivity;
import com.velrivo.colorfulminds.utils.AnimationHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    //region VARIABLES
    private List<View> menuViews;

    private Tracker tracker;
    //endregion

    //region FRAGMENT METHODS
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_home, container, false);
        if(v != null){
            // List order matters. onResume() animates index 0 from the top and the rest from the bottom
            // with growing delays, so a view added here joins that stagger at its position.
            menuViews = new ArrayList<>();
            menuViews.add(v.findViewById(R.id.tv_colorful_minds));
            menuViews.add(v.findViewById(R.id.tv_new_game));
            menuViews.add(v.findViewById(R.id.tv_my_mind));
            menuViews.add(v.findViewById(R.id.tv_how_to_play));
            menuViews.add(v.findViewById(R.id.tv_leaderboard));
            menuViews.add(v.findViewById(R.id.tv_rate));

            for (View menuView : menuViews) {
                menuView.setOnClickListener(this);
            }

            // tracker is only assigned when the layout inflated. onResume() uses it without a null check.
            tracker = ((CmApp)getActivity().getApplication()).getTracker(TrackerId.APP_TRACKER);
        }
        return v;
    }
    //endregion

    @Override
    public void onClick(final View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.tv_leaderboard:
                final MainActivity activity = (MainActivity) getActivity();
                final GoogleApiClient gmsClient = activity.getApiClient();
                // When the client is not connected, this tap only starts a connection through the
                // activity; no leaderboard opens until a later tap finds it connected.
                if (gmsClient.isConnected()) {
                    // The result of the leaderboard screen comes back to this fragment's
                    // onActivityResult with request code 1337.
                    startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gmsClient, getString(R.string.leaderboard_colorful_minds)), 1337);
                } else {
                    activity.connectApiClient();
                }
                break;
            case R.id.tv_colorful_minds:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.tv_new_game:
                startActivity(new Intent(getActivity(), GameActivity.class));
                break;
            case R.id.tv_my_mind:
                // Unlike the other branches, this one stays within the current activity and hands
                // MyMindFragment to BaseFragment.showFragment with the fl_main id.
                showFragment(new MyMindFragment(), R.id.fl_main, "MyMindFragment", true, false);
                break;
            case R.id.tv_how_to_play:
                startActivity(new Intent(getActivity(), HowToPlayActivity.class));
                break;
            case R.id.tv_rate:
                // startActivity throws ActivityNotFoundException when no app handles the market
                // scheme, and that exception is what sends control to the catch block.
                final Uri marketUri = Uri.parse("market://details?id="+ getActivity().getApplicationContext().getPackageName());
                i = new Intent(Intent.ACTION_VIEW, marketUri);
                try{
                    startActivity(i);
                } catch (ActivityNotFoundException e){
                    // no store app installed, open the store page in a browser
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+ getActivity().getApplicationContext().getPackageName()));
                    startActivity(i);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final FragmentActivity activity = getActivity();
        // getActivity() returns null once the fragment is detached; the animations are then
        // skipped, but the event below is still sent.
        if(null != activity) {
            // Slides the title row in from the top with 0 as the offset.
            menuViews.get(0).startAnimation(AnimationHelper.loadAnimation(activity, R.anim.anim_slide_from_top, 0));
            for (int i = 1, length = menuViews.size(); i < length; i++) {
                // The offset grows by 100 per index: 500 for index 1, up to 900 for index 5 with
                // six views.
                menuViews.get(i).startAnimation(AnimationHelper.loadAnimation(activity, R.anim.anim_slide_from_bottom, 400 + i * 100));
            }
        }
        // Sends one event with category HomeFragment per resume, so returning from any launched
        // screen counts again.
        tracker.send(new HitBuilders.EventBuilder().setCategory("HomeFragment").setAction(getString(R.string.at_home)).build());
    }
}
