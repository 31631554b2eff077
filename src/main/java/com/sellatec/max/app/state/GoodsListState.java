package com.sellatec.max.app.state;

/**
 * A CodeState with no extra members; the code goes straight to uiId.
 */
public class GoodsListState extends CodeState {

	public GoodsListState(int code) {
		super(code);
	}

}
