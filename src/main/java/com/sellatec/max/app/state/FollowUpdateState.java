/*
 * Adds nothing to CodeState; the constructor forwards the code unchanged.
 */
package com.sellatec.max.app.state;

public class FollowUpdateState extends CodeState {

	public FollowUpdateState(int code) {
		super(code);
	}

}
