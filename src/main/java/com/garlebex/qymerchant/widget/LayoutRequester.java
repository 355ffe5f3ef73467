package com.garlebex.qymerchant.widget;

/**
 * Asks a FlowLayout for a new measure and layout pass; run on the main thread.
 */
final class LayoutRequester implements Runnable {

	final FlowLayout flowLayout;

	LayoutRequester(FlowLayout flowLayout) {
		this.flowLayout = flowLayout;
	}

	@Override
	public void run() {
		flowLayout.requestLayout();
	}
}
