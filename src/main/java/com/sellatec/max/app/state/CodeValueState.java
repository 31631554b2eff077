package com.sellatec.max.app.state;

public class CodeValueState extends CodeState {

	private int code2;
	
	public CodeValueState(int code, int code2) {
		super(code);
		this.code2 = code2;
	}
	
	/**
	 * Returns code2, the second constructor argument, not the inherited uiId field. The public
	 * uiId field still holds the first argument, and the two can differ.
	 */
	public int getCode() {
		return code2;
	}
}
