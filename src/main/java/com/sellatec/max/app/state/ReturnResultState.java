package com.sellatec.max.app.state;

import com.sellatec.max.app.entity.ReturnResult;

/**
 * Pairs a status code from CodeState with a ReturnResult. Neither value is checked, so the result
 * may be null.
 */
public class ReturnResultState extends CodeState {
	
	private ReturnResult result;
	
	public ReturnResultState(int code, ReturnResult result) {
		super(code);
		this.result = result;
	}
	
	public ReturnResult getResult() {
		return result;
	}

}
