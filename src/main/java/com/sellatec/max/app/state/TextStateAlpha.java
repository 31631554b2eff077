package com.sellatec.max.app.state;

/**
 * Holds the same data as TextStateBeta. Only the class tells the two apart.
 */
public class TextStateAlpha extends TextBaseState {

	public TextStateAlpha(String text) {
		super(text);
	}

}
