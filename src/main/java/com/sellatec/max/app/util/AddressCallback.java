/*
 * Callback for an address lookup: success delivers an AddressInfo, failure carries no details.
 */
package com.sellatec.max.app.util;

public interface AddressCallback {

    void onSuccess(AddressInfo gio);

    void onFailure();
}
