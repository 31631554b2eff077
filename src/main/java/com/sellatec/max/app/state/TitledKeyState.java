/*
 * Holds a title and a value, taken in that order by the constructor.
 */
package com.sellatec.max.app.state;

public class TitledKeyState {

	private String value;
	
	private String title;

	public TitledKeyState(String title, String value) {
		this.value = value;
		this.title = title;
	}
	
	public String getTitle() {
		return title;
	}
	
}
