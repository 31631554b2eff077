/*
 * Pairs a CodeState status code with a URL string in a public final field.
 */
package com.sellatec.max.app.state;

public class UrlState extends CodeState {

    public final String url;

    public UrlState(int code, String url) {
        super(code);
        this.url = url;
    }
}
