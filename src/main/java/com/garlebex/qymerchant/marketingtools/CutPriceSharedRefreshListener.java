package com.garlebex.qymerchant.marketingtools;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh callbacks for the shared cut-price list: the no-argument one appends the next
 * page, the other restarts paging and reloads.
 */
final class CutPriceSharedRefreshListener implements
		com.handmark.pulltorefresh.library.l<ListView> {
	final QY_CutPriceSharedList activity;

	CutPriceSharedRefreshListener(QY_CutPriceSharedList activity) {
		this.activity = activity;
	}

	@Override
	public final void
			a() {
		// The page number is incremented first so f() requests the following page.
		activity.pageNo++;
		activity.f();
	}

	@Override
	public final void
			a(
					PullToRefreshBase<ListView> refreshView) {
		String label;
		label = DateUtils
				.formatDateTime(
						activity.getApplicationContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.h()
				.setLastUpdatedLabel(
						"上次加载时间" + label);
		// Resetting paging before f() makes the refresh start again from the first page.
		activity.pageNo = 1;
		activity.f();
	}
}
