/*
 * Checked exception for API failures, optionally carrying a numeric error code; the code stays 0
 * for every constructor except the one taking errCode.
 */
package com.sellatec.max.app.api;

/**
 * API异常，带有错误信息
 */
public class ApiException extends Exception {

    private int errorCode;

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ApiException(Throwable throwable) {
        super(throwable);
    }

    public ApiException(int errCode, String msg) {
        super(msg);
        errorCode = errCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
