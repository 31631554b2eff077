/*
 * Runnable that hides the header's tip each time it runs.
 */
package com.sellatec.max.app.view.widget;

class HeaderDelayRunnable implements Runnable {
	final HeaderLayout header;
	
	HeaderDelayRunnable(HeaderLayout header) {
		this.header = header;
	}
	
	@Override
	public void run() {
		header.hideTip();
	}
}
