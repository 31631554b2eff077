package com.sellatec.max.app.state;

/**
 * Adds no members; the text goes unchanged to the TextBaseState constructor.
 */
public class UserJoinActivityResultState extends TextBaseState {

	public UserJoinActivityResultState(String text) {
		super(text);
	}

}
