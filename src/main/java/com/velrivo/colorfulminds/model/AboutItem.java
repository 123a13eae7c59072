/*
 * Immutable pair of an About page's text and color string; being Serializable, it can be put into
 * a Bundle.
 */
package com.velrivo.colorfulminds.model;

import java.io.Serializable;

/**
 * One About page: its text and the color code it is shown in.
 */
public class AboutItem implements Serializable {

    private final String text;
    private final String color;

    public AboutItem(String text, String color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }
}
