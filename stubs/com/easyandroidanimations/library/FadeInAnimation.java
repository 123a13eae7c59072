// Stand-in for the view-animation library's entrance: the view fades in.
package com.easyandroidanimations.library;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class FadeInAnimation extends Animation {

    public FadeInAnimation(View view) {
        super(view);
    }

    @Override
    protected android.view.animation.Animation viewAnimation() {
        return new AlphaAnimation(0f, 1f);
    }
}
