// Stand-in for the view-animation library's animation of one view (no registry serves it under
// these names): a(long) sets its time, a(b) its end listener, a() starts it.
package com.a.a;

import android.view.View;
import android.view.animation.Animation;

public abstract class a {

    private final View view;
    private long duration = 500;
    private b listener;

    protected a(View view) {
        this.view = view;
    }

    /**
     * The view animation that this one plays.
     */
    protected abstract Animation animation();

    public a a(long duration) {
        this.duration = duration;
        return this;
    }

    public a a(b listener) {
        this.listener = listener;
        return this;
    }

    public void a() {
        final Animation animation = animation();
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation started) {
            }

            @Override
            public void onAnimationEnd(Animation ended) {
                if (listener != null)
                    listener.a(a.this);
            }

            @Override
            public void onAnimationRepeat(Animation repeated) {
            }
        });
        view.startAnimation(animation);
    }
}
