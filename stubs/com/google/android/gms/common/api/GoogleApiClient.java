// Stand-in for the Google Play games sign-in client. There is no account here, so connect() signs
// in at once; the sign-in lasts for the application's run, as a device's account would.
package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

public class GoogleApiClient {

    private static Context signedInApplication;

    private final Context application;

    public GoogleApiClient(Context context) {
        application = context.getApplicationContext();
    }

    public void connect() {
        signedInApplication = application;
        Log.i("GoogleApiClient", "signed in");
    }

    /**
     * The sign-in is shared across clients here; real clients each connect on their own.
     */
    public boolean isConnected() {
        return signedInApplication == application;
    }
}
