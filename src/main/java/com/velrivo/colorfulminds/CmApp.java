/*
 * Sets up three sans-serif typefaces in static fields when the process starts and hands out
 * analytics trackers, created lazily, one per TrackerId.
 */
package com.velrivo.colorfulminds;

import android.app.Application;
import android.graphics.Typeface;

import com.google.android.gms.analytics.Tracker;

import java.util.EnumMap;
import java.util.Map;

/**
 * The application: loads the typefaces that the TvVag views apply, before any view is created,
 * and keeps one analytics tracker per TrackerId.
 */
public class CmApp extends Application {

    public static Typeface typefaceBold;
    public static Typeface typefaceRegular;
    public static Typeface typefaceThin;

    private final Map<TrackerId, Tracker> trackers = new EnumMap<>(TrackerId.class);

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so layouts that read these fields find
        // them already set.
        typefaceBold = Typeface.create("sans-serif", Typeface.BOLD);
        typefaceRegular = Typeface.create("sans-serif", Typeface.NORMAL);
        typefaceThin = Typeface.create("sans-serif-thin", Typeface.NORMAL);
    }

    /**
     * Synchronized so two threads asking for a new id cannot each create and store their own
     * tracker.
     */
    public synchronized Tracker getTracker(TrackerId trackerId) {
        if (!trackers.containsKey(trackerId))
            trackers.put(trackerId, new Tracker());
        return trackers.get(trackerId);
    }
}
