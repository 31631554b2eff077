/*
 * Empty final class with no members; it only declares a type name.
 */
package com.sellatec.max.app.view.widget;

public final class ViewResources {
}
