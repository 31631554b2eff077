/*
 * Holds one draft, whose body is stored as JSON text and tagged with an account id, a type and a
 * state. The three-argument constructor leaves state at its int default of 0, and the inherited
 * _id stays null until it is assigned.
 */
package com.sellatec.max.app.entity.db;

public class Drafts extends DBEntity {
    //帐户id
    private String accountId;

    //类型
    private int type;

    /**
     * Draft body as raw JSON text; this class stores it and does not parse or check it.
     */
    private String jsonText;

    //状态
    private int state;

    public Drafts() {
    }

    public Drafts(String accountId, int type, String jsonText) {
        this.accountId = accountId;
        this.type = type;
        this.jsonText = jsonText;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getJsonText() {
        return jsonText;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setJsonText(String jsonText) {
        this.jsonText = jsonText;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }
}
