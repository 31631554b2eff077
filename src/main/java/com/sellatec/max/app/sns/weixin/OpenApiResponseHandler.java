/*
 * Turns raw HTTP text replies from the Weixin open API into one onResult call. Subclasses parse
 * the body in getEntity, and each outcome reaches onResult with exactly one of result or exception
 * non-null.
 */
package com.sellatec.max.app.sns.weixin;

import com.loopj.android.http.TextHttpResponseHandler;
import com.sellatec.max.app.entity.Entity;
import com.sellatec.max.app.sns.AuthException;

import org.apache.http.Header;

public abstract class OpenApiResponseHandler<T extends Entity> extends TextHttpResponseHandler {

    protected abstract T getEntity(String jsonData);

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
        // A thrown error takes priority; without one, the response body becomes the error message.
        if (error != null) {
            onResult(null, new AuthException(error));
        } else {
            onResult(null, new AuthException("call openapi error:" + responseString));
        }
    }

    protected abstract void onResult(T result, AuthException exception);

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // Only status 200 is parsed; any other status that arrives here is reported as an error
        // carrying the body.
        if (statusCode == 200) {
            T result = getEntity(responseString);
            onResult(result, null);
        } else {
            onResult(null, new AuthException("call openapi error:" + responseString));
        }
    }
}
