package com.sellatec.max.app.state;

public class ReservedCodeStateGamma extends TypedState {

	public ReservedCodeStateGamma(int code) {
		super(code);
	}

}
