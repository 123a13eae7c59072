// Stand-in for the view-animation library's entrance: the view fades in.
package com.a.a;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class e extends a {

    public e(View view) {
        super(view);
    }

    @Override
    protected Animation animation() {
        return new AlphaAnimation(0f, 1f);
    }
}
