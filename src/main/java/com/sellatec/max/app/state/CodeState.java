/*
 * Stores a single int in the public final field uiId; the constructor's code parameter lands there
 * unchanged.
 */
package com.sellatec.max.app.state;

/**
 * Shared base for every coded state. The code is final and fixed at construction, and its meaning
 * is set by whoever builds and reads the state, not here.
 */
public class CodeState {


	 public final int uiId;

	    /**
	     * Any int is accepted for the code. No value is reserved or rejected.
	     */
	    public CodeState(int code) {
	        this.uiId = code;
	    }
	
}
