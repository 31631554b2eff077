/*
 * An empty class, with no fields, methods or constructors declared.
 */
package com.sellatec.max.app.state;

public class ActivityBannerState {

}
