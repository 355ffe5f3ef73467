package com.handmark.pulltorefresh.library;

import android.view.View;

/**
 * Stand-in for the pull-to-refresh library's shortened two-way refresh listener.
 */
public interface l<V extends View> {

	/** Pulled down at the top of the list: refresh from the start. */
	void a(PullToRefreshBase<V> refreshView);

	/** Pulled up at the bottom of the list: load the next page. */
	void a();
}
