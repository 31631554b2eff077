/*
 * Empty package-private class that holds no fields and defines no methods.
 */
package com.sellatec.max.app.view.widget;

class EmptyMarkerTwo {
}
