/*
 * Holds a note string and exposes it read-only through getNote.
 */
package com.sellatec.max.app.state;

public class BindSnsAccountState {

	private String note;

	public String getNote() {
		return note;
	}

}
