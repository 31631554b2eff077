/*
 * Its constructor only forwards the text to TextBaseState, and it declares no other members.
 */
package com.sellatec.max.app.state;

/**
 * Holds the same data as UserJoinActivityResultState. Only the class tells the two apart.
 */
public class UserPublishActivityResultState extends TextBaseState {

	public UserPublishActivityResultState(String text) {
		super(text);
	}

}
