/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.sellatec.max.app;

public final class AppMarker {
}
