/*
 * Two fixed-size lists of four that run in parallel: index i of colorNames is painted with
 * colorCodes at i, so index 2 gives blue and #17b3e6.
 */
package com.velrivo.colorfulminds.ui;

import java.util.Arrays;
import java.util.List;

/**
 * The game's four colors. The same index means the same color in the names and the codes.
 */
public final class ColorPalette {

    public static final List<String> colorNames = Arrays.asList("orange", "green", "blue", "purple");
    public static final List<String> colorCodes = Arrays.asList("#f7ab16", "#64bf55", "#17b3e6", "#d263c8");

    private ColorPalette() {
    }
}
