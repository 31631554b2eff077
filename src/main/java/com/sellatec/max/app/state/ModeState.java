/*
 * Pairs a CodeState status code with an int mode fixed at construction.
 */
package com.sellatec.max.app.state;

public class ModeState extends CodeState {

	private int mode;
	
	public ModeState(int code, int mode) {
		super(code); 
		this.mode = mode;
	}
	
}
