/*
 * Draws one tutorial page. onCreateView reads the step argument set by StepPagerAdapter and binds
 * the page from the puzzle fields of HowToPlayActivity. On step 1 a tap on tv_same or tv_not goes
 * through onClick to checkAnswer, which opens a result dialog. The dialog's two labels hand off to
 * FinishTutorialListener or NewTutorialListener.
 */
package com.velrivo.colorfulminds.ui.main.how_to_play;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.velrivo.colorfulminds.R;
import com.velrivo.colorfulminds.ui.BaseFragment;
import com.velrivo.colorfulminds.ui.ColorPalette;

public class StepFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity, also read by both dialog listeners through this field.
     */
    HowToPlayActivity activity;

    private View rootView;

    private int step;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_how_to_play_step, viewGroup, false);

        if (rootView != null) {
            // Cast to HowToPlayActivity because the puzzle fields and showStep live there.
            activity = (HowToPlayActivity) getActivity();
            step = getArguments().getInt("step");
            bindStep();
        }
        return rootView;
    }

    /**
     * Step 0 only shows the puzzle, so its buttons are hidden; step 1 routes both buttons to this
     * fragment's onClick.
     */
    public void bindStep() {
        switch (step) {
            case 0:
                rootView.findViewById(R.id.ll_buttons).setVisibility(View.INVISIBLE);
                break;
            case 1:
                rootView.findViewById(R.id.tv_same).setOnClickListener(this);
                rootView.findViewById(R.id.tv_not).setOnClickListener(this);
                break;
        }

        TextView tvText1 = (TextView) rootView.findViewById(R.id.text1);
        TextView tvText2 = (TextView) rootView.findViewById(R.id.text2);

        // Variant 0 makes text1 large, naming wordIndex, and inks text2 with colorIndex; variant 1
        // makes text2 large, naming colorIndex, and inks text1 with wordIndex. Either way the
        // reply compares the large word's name with the small word's ink, which is what
        // activity.answer encodes; for example, wordIndex 1 with colorIndex 1 names and inks the
        // same palette entry, so the right reply is same.
        if (activity.layoutVariant == 0) {
            tvText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            tvText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tvText1.setText(ColorPalette.colorNames.get(activity.wordIndex));
            tvText1.setTextColor(Color.parseColor(ColorPalette.colorCodes.get(activity.altColorIndex)));
            tvText2.setText(ColorPalette.colorNames.get(activity.altWordIndex));
            tvText2.setTextColor(Color.parseColor(ColorPalette.colorCodes.get(activity.colorIndex)));

        } else if (activity.layoutVariant == 1) {
            tvText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tvText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            tvText2.setText(ColorPalette.colorNames.get(activity.colorIndex));
            tvText2.setTextColor(Color.parseColor(ColorPalette.colorCodes.get(activity.altColorIndex)));
            tvText1.setText(ColorPalette.colorNames.get(activity.altWordIndex));
            tvText1.setTextColor(Color.parseColor(ColorPalette.colorCodes.get(activity.wordIndex)));

        }

    }

    @Override
    public void onClick(View view) {
        // Maps the buttons onto the answer coding: tv_same is 0 and tv_not is 1.
        switch (view.getId()) {
            case R.id.tv_not:
                checkAnswer(1);
                break;
            case R.id.tv_same:
                checkAnswer(0);
                break;
        }
    }

    /**
     * A matching reply shows the correct message, and the wrong-answer text depends on which
     * button was tapped.
     */
    private void checkAnswer(int answer) {
        // A wrong reply names the large word: wordIndex in variant 0, colorIndex in variant 1.
        String largeWord = ColorPalette.colorNames.get(activity.layoutVariant == 0 ? activity.wordIndex : activity.colorIndex);
        if (answer == activity.answer)
            showResult(getString(R.string.correct_answer));
        else if (answer == 0)
            showResult(getString(R.string.wrong_answer_same) + " " + largeWord);
        else
            showResult(getString(R.string.wrong_answer_not) + " " + largeWord);
    }

    /**
     * The result dialog can't be cancelled by back or outside taps, so the player must choose
     * finish or retry; both listeners cancel it before acting.
     */
    private void showResult(String result) {

        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_how_to_play_result);
        dialog.setCancelable(false);

        TextView textDesc = (TextView) dialog.findViewById(R.id.tv_desc);

        textDesc.setText(result);

        TextView textFinish = (TextView) dialog.findViewById(R.id.tv_finish_tutorial);

        textFinish.setOnClickListener(new FinishTutorialListener(this, dialog));

        TextView textTry = (TextView) dialog.findViewById(R.id.tv_new_tutorial);

        textTry.setOnClickListener(new NewTutorialListener(this, dialog));

        dialog.show();
    }


}
