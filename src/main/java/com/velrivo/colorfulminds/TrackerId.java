/*
 * Keys of the tracker map in CmApp; each constant gets at most one tracker.
 */
package com.velrivo.colorfulminds;

public enum TrackerId {
    APP_TRACKER
}
