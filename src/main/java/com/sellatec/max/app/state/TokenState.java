/*
 * Pairs a CodeState status code with a token string, stored as given and read back unchanged.
 */
package com.sellatec.max.app.state;

public class TokenState extends CodeState {

    private String token;

    public TokenState(int code, String token) {
        super(code);
        this.token = token;
    }
    
    public String getToken() {
        return token;
    }
    
}
