package com.sellatec.max.app.state;

public class ReservedCodeStateDelta extends TypedState {

	public ReservedCodeStateDelta(int code) {
		super(code);
	}

}
