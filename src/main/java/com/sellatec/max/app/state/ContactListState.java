/*
 * Empty: no fields, no methods, nothing beyond its class identity.
 */
package com.sellatec.max.app.state;

public class ContactListState {

}
