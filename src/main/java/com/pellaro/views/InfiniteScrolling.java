package com.pellaro.views;

import android.widget.AbsListView;

/**
 * Tells its listener once when a list is scrolled to its last item; after the list has taken the
 * new items, notifyItemsCountChanged arms it again.
 */
public class InfiniteScrolling implements AbsListView.OnScrollListener {

    public interface OnReachEndListener {
        void onReachEnd();
    }

    private OnReachEndListener listener;
    private boolean waiting = false;

    public void setOnReachEndListener(OnReachEndListener listener) {
        this.listener = listener;
    }

    public void notifyItemsCountChanged() {
        waiting = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!waiting && listener != null && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            waiting = true;
            listener.onReachEnd();
        }
    }
}
