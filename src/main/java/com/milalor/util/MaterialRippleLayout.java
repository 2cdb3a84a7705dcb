package com.milalor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame that wraps a tappable view (its ripple is the platform's pressed state). */
public class MaterialRippleLayout extends FrameLayout {

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
