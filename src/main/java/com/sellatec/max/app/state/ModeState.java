package com.sellatec.max.app.state;

public class ModeState extends TypedState {

	private int mode;
	
	public ModeState(int code, int mode) {
		super(code); 
		this.mode = mode;
	}
	
}
