// Stand-in for the view-animation library's listener: onAnimationEnd is called when it ends.
package com.easyandroidanimations.library;

public interface AnimationListener {

    void onAnimationEnd(Animation animation);
}
