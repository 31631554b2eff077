/*
 * Contains no fields or behaviour; only its class identifies it.
 */
package com.sellatec.max.app.state;

public class NearListChangedState {

}
