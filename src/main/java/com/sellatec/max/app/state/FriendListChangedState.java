package com.sellatec.max.app.state;

/**
 * Only a constructor, which passes the code straight into CodeState's uiId.
 */
public class FriendListChangedState extends CodeState {

	public FriendListChangedState(int code) {
		super(code);
	}

}
