package com.sellatec.max.app.state;

public class NoteState {

	private String note;

	public String getNote() {
		return note;
	}

}
