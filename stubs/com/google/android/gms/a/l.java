// Stand-in for a Google Analytics tracker: a(hit) sends the hit, here to the log.
package com.google.android.gms.a;

import android.util.Log;

import java.util.Map;

public class l {

    public void a(Map<String, String> hit) {
        Log.i("Analytics", "hit " + hit);
    }
}
