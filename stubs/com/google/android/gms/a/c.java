// Stand-in for Google Analytics: a(Context) gives the instance, which logs the start (a) and the
// stop (c) of each screen it is told of.
package com.google.android.gms.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class c {

    private static final c INSTANCE = new c();

    public static c a(Context context) {
        return INSTANCE;
    }

    public void a(Activity activity) {
        Log.i("Analytics", "start " + activity.getClass().getSimpleName());
    }

    public void c(Activity activity) {
        Log.i("Analytics", "stop " + activity.getClass().getSimpleName());
    }
}
