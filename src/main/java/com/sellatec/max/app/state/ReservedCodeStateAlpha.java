package com.sellatec.max.app.state;

/**
 * Carries only the code. The ReservedCodeState classes differ from each other by type alone.
 */
public class ReservedCodeStateAlpha extends TypedState {

	public ReservedCodeStateAlpha(int code) {
		super(code);
	}

}
