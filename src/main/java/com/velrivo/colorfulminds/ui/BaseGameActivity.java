/*
 * Holds one games client per activity instance, made in onCreate, so getApiClient and
 * connectApiClient only work after onCreate has run.
 */
package com.velrivo.colorfulminds.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * A screen that signs in to the games services: it creates the games client and reports the
 * outcome of a sign-in to onSignInSucceeded or onSignInFailed.
 */
public abstract class BaseGameActivity extends FragmentActivity {

    private GoogleApiClient googleApiClient;

    public abstract void onSignInSucceeded();

    public abstract void onSignInFailed();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        googleApiClient = new GoogleApiClient(this);
    }

    public GoogleApiClient getApiClient() {
        return googleApiClient;
    }

    /**
     * Reads isConnected right after connect and reports through the two callbacks, so a subclass
     * learns the outcome within this call; every call reports again.
     */
    public void connectApiClient() {
        googleApiClient.connect();
        if (googleApiClient.isConnected())
            onSignInSucceeded();
        else
            onSignInFailed();
    }
}
