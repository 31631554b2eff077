/*
 * Single-method callback that receives an untyped result; callers cast data themselves.
 */
package com.sellatec.max.app.util;

public interface ResultCallback {

    void onResult(Object data);
}
