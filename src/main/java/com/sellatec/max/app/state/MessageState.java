/*
 * Pairs a CodeState status code with a message string set once in the constructor.
 */
package com.sellatec.max.app.state;

public class MessageState extends CodeState {

	private String message;
	
	public MessageState(int code, String message) {
		super(code);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	
}
