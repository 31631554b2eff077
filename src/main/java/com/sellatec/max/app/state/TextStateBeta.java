package com.sellatec.max.app.state;

public class TextStateBeta extends TextBaseState {

	public TextStateBeta(String text) {
		super(text);
	}

}
