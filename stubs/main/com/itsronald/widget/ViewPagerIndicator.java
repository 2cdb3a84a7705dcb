/*
 * Stand-in for com.itsronald.widget.ViewPagerIndicator (the "ViewPagerIndicator" widget library,
 * which no registry serves): the page-dots strip under the home promo and banner pagers. The app
 * only places it in category_fragment and reads it as a binding field, so only the layout
 * constructor is here; it draws nothing of its own.
 */
package com.itsronald.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewPagerIndicator extends View {

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
