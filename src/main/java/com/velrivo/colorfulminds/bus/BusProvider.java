/*
 * One Otto Bus for the whole process; posting and subscribing must use this same instance to meet.
 */
package com.velrivo.colorfulminds.bus;

import com.squareup.otto.Bus;

/**
 * Holds the one event bus of the app.
 */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
