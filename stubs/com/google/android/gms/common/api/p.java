// Stand-in for the Google Play services client type that the app's screens hold (no Play services
// here). c() tells whether the player is signed in.
package com.google.android.gms.common.api;

public abstract class p {

    public abstract boolean c();
}
