// Working replacement for SwipeToLoadLayout's refresh listener, written from this app's calls.
package com.aspsine.swipetoloadlayout;

/** Told when a refresh starts: a pull down at the top of the list, or setRefreshing(true). */
public interface OnRefreshListener {
    void onRefresh();
}
