/*
 * Pairs a status code from CodeState with an ApiException kept in a public final field.
 */
package com.sellatec.max.app.state;

import com.sellatec.max.app.api.ApiException;

public class ApiErrorState extends CodeState {

    public final ApiException error;

    public ApiErrorState(int code, ApiException error) {
        super(code);
        this.error = error;
    }
}
