/*
 * Holds one int page number, set once and read through its getter.
 */
package com.sellatec.max.app.state;

public class PageState {

	private int page;

	public PageState(int page) {
		this.page = page;
	}

	public int getPage() {
		return page;
	}

	
}
