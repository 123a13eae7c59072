// Stand-in for the view-animation library's animation of one view (no registry serves it):
// setDuration sets its time, setListener its end listener, animate() starts it.
package com.easyandroidanimations.library;

import android.view.View;

public abstract class Animation {

    private final View view;
    private long duration = 500;
    private AnimationListener listener;

    protected Animation(View view) {
        this.view = view;
    }

    /**
     * The view animation that this one plays.
     */
    protected abstract android.view.animation.Animation viewAnimation();

    public Animation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Animation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public void animate() {
        final android.view.animation.Animation animation = viewAnimation();
        animation.setDuration(duration);
        animation.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation started) {
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation ended) {
                if (listener != null)
                    listener.onAnimationEnd(Animation.this);
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation repeated) {
            }
        });
        view.startAnimation(animation);
    }
}
