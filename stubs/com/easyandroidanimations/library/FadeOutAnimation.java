// Stand-in for the view-animation library's exit: the view fades out.
package com.easyandroidanimations.library;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class FadeOutAnimation extends Animation {

    public FadeOutAnimation(View view) {
        super(view);
    }

    @Override
    protected android.view.animation.Animation viewAnimation() {
        return new AlphaAnimation(1f, 0f);
    }
}
