/*
 * TextView that sets the thin typeface held in CmApp.typefaceThin in all three constructors, so
 * the font applies whether the view is built in code or inflated from a layout with or without a
 * default style.
 */
package com.velrivo.colorfulminds.utils.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velrivo.colorfulminds.CmApp;

public class TvVagThin extends TextView {

    public TvVagThin(Context context) {
        super(context);
        setTypeface(CmApp.typefaceThin);
    }

    public TvVagThin(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(CmApp.typefaceThin);
    }

    public TvVagThin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(CmApp.typefaceThin);
    }
}
