/*
 * An ApiException subtype with the same four constructors, each delegating unchanged, so catch
 * blocks can single it out; getErrorCode stays 0 unless the errCode constructor is used.
 */
package com.sellatec.max.app.api;

public class DynamicCreateException extends ApiException {
    public DynamicCreateException(String detailMessage) {
        super(detailMessage);
    }

    public DynamicCreateException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DynamicCreateException(Throwable throwable) {
        super(throwable);
    }


    public DynamicCreateException( int errCode, String msg) {
        super(errCode, msg);

    }
}
