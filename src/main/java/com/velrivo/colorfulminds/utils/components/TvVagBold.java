/*
 * TextView that sets the bold typeface held in CmApp.typefaceBold in all three constructors, so
 * the font applies whether the view is built in code or inflated from a layout with or without a
 * default style.
 */
package com.velrivo.colorfulminds.utils.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velrivo.colorfulminds.CmApp;

public class TvVagBold extends TextView {

    public TvVagBold(Context context) {
        super(context);
        setTypeface(CmApp.typefaceBold);
    }

    public TvVagBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(CmApp.typefaceBold);
    }

    public TvVagBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(CmApp.typefaceBold);
    }
}
