// Working replacement for SwipeToLoadLayout's load-more listener, written from this app's calls.
package com.aspsine.swipetoloadlayout;

/** Told when loading more starts: a pull up at the bottom of the list, or setLoadingMore(true). */
public interface OnLoadMoreListener {
    void onLoadMore();
}
