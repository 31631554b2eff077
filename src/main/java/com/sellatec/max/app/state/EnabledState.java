/*
 * Pairs a CodeState status code with an enabled flag fixed at construction.
 */
package com.sellatec.max.app.state;

public class EnabledState extends CodeState {

	private boolean enabled;
	
	public EnabledState(int code, boolean enabled) {
		super(code);
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	
}
