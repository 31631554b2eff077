/*
 * The constructor stores the code unchanged in CodeState's public uiId.
 */
package com.sellatec.max.app.state;

/**
 * Carries only the code, the id of the view that asked for the points.
 */
public class IntegralState extends CodeState {

	public IntegralState(int code) {
		super(code);
	}

}
