/*
 * Wraps one Status object, set at construction, without a status code.
 */
package com.sellatec.max.app.state;

import com.sellatec.max.app.entity.Status;

public class StatusState {

	private Status status;
	
	public StatusState(Status status) {
		this.status = status;
	}
	
	public Status getStatus() {
		return status;
	}
	
}
