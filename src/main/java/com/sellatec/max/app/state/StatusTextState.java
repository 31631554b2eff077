/*
 * Pairs a CodeState status code with a Status and a text.
 */
package com.sellatec.max.app.state;

import com.sellatec.max.app.entity.Status;

public class StatusTextState extends CodeState {

	private Status status;
	
	private String text;

	/**
	 * The argument order is text, then status.
	 */
	public StatusTextState(int code, String text, Status status) {
		super(code);
		this.status = status;
		this.text = text;
	}
	
	public Status getStatus() {
		return status;
	}
	
	public String getText() {
		return text;
	}
	
}
