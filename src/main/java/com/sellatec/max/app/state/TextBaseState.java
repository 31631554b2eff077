/*
 * Abstract base that holds one text string in a public final field.
 */
package com.sellatec.max.app.state;

public abstract class TextBaseState {

	public final String text;

	public TextBaseState(String text) {
		this.text = text;
	}
}
