/*
 * Animates a view's layout width in a straight line from one value to another by rewriting its
 * layout params on each frame.
 */
package com.velrivo.colorfulminds.ui.game.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class WidthAnimation extends Animation {

    private View view;
    private int fromWidth;
    private int widthDelta;

    public WidthAnimation(View view) {
        this.view = view;
    }

    /**
     * Must be called before the animation starts, or both ends stay 0.
     */
    public void setRange(int from, int to) {
        fromWidth = from;
        widthDelta = to - fromWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Example: from 1080 to 0 gives a delta of -1080, so at time 0.5 the width is 540.
        params.width = (int) (fromWidth + widthDelta * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    public void setDuration(long durationMillis) {
        super.setDuration(durationMillis);
    }
}
