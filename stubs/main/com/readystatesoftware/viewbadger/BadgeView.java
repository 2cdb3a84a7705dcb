/*
 * Stand-in for com.readystatesoftware.viewbadger.BadgeView (the "android-viewbadger" library, which no
 * registry serves): a small TextView that shows a count over a screen element. Only the members the
 * app calls are here: the layout constructor and setText (inherited from TextView).
 */
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BadgeView extends TextView {

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
