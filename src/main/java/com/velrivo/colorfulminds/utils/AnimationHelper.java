/*
 * Loads an animation resource and replaces its duration only when the given duration is non-zero,
 * so passing 0 keeps the duration declared in the resource.
 */
package com.velrivo.colorfulminds.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationHelper {

    public static Animation loadAnimation(Context context, int src, long duration) {
        Animation anim = AnimationUtils.loadAnimation(context, src);
        if (duration != 0)
            anim.setDuration(duration);
        return anim;
    }
}
