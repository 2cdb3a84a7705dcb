/*
 * Callbacks for a tap or long press on a view at a position.
 */
package com.pellaro.listner;

import android.view.View;

public interface ClickListener {
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
