/*
 * Declares an empty class without fields or methods.
 */
package com.sellatec.max.app.state;

public class OrderHelper {
}
