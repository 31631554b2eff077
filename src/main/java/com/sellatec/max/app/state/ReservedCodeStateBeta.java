package com.sellatec.max.app.state;

public class ReservedCodeStateBeta extends TypedState {

	public ReservedCodeStateBeta(int code) {
		super(code);
	}

}
