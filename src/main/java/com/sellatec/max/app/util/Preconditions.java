/*
 * Static guards that throw when a condition fails. checkNotNull throws NullPointerException and
 * otherwise returns the reference for inline use; checkArgument throws IllegalArgumentException;
 * checkState throws IllegalStateException. Messages pass through String.valueOf, so a null message
 * becomes the text null.
 */
package com.sellatec.max.app.util;

public class Preconditions {

	public static <T> T checkNotNull(T reference) {
		if (reference == null) {
			throw new NullPointerException();
		}
		return reference;
	}

	public static <T> T checkNotNull(T reference, Object errorMessage) {
		if (reference == null) {
			throw new NullPointerException(String.valueOf(errorMessage));
		}
		return reference;
	}

	public static void checkArgument(boolean expression) {
		if (!expression) {
			throw new IllegalArgumentException();
		}
	}

	public static void checkArgument(boolean expression, Object errorMessage) {
		if (!expression) {
			throw new IllegalArgumentException(String.valueOf(errorMessage));
		}
	}

	public static void checkState(boolean expression, Object errorMessage) {
		if (!expression) {
			throw new IllegalStateException(String.valueOf(errorMessage));
		}
	}

}
