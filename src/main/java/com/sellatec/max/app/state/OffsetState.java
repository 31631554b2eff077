/*
 * Holds one int offset, set at construction and read through its getter.
 */
package com.sellatec.max.app.state;

public class OffsetState {

	private int offset;

	public OffsetState(int offset) {
		this.offset = offset;
	}

	public int getOffset() {
		return offset;
	}

	
}
