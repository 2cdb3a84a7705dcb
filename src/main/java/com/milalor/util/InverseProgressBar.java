package com.milalor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar drawn the other way round: it fills from the right (the verification
 * code's countdown).
 */
public class InverseProgressBar extends ProgressBar {

    public InverseProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setScaleX(-1f);
    }
}
