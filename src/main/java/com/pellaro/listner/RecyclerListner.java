/*
 * Callback for a click on an item view at a position.
 */
package com.pellaro.listner;

import android.view.View;

public interface RecyclerListner {
    void OnClickItem(View view, int position);
}
