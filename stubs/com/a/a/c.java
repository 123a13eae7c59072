// Stand-in for the view-animation library's exit: the view fades out.
package com.a.a;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class c extends a {

    public c(View view) {
        super(view);
    }

    @Override
    protected Animation animation() {
        return new AlphaAnimation(1f, 0f);
    }
}
