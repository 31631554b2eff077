/*
 * Behaves the same as the delay runnable: running it hides the header's tip.
 */
package com.sellatec.max.app.view.widget;

class HeaderRefreshRunnable implements Runnable {
	final HeaderLayout header;
	
	HeaderRefreshRunnable(HeaderLayout header) {
		this.header = header;
	}
	
	@Override
	public void run() {
		header.hideTip();
	}
}
