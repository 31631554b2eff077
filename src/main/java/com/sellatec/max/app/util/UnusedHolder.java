/*
 * Declares an empty package-private class with no members.
 */
package com.sellatec.max.app.util;

class UnusedHolder {
}
