/*
 * Holds Running records split into validList and invalidList, filled from JSON by fastjson through
 * the setters; each list stays null when its key is absent.
 */
package com.avoscloud.leanchatlib.model;

import java.util.List;

public class RunningInfo extends Entity {
    private List<Running> validList;
    private List<Running> invalidList;

    public List<Running> getInvalidList() {
        return invalidList;
    }

    public void setInvalidList(List<Running> invalidList) {
        this.invalidList = invalidList;
    }

    public List<Running> getValidList() {
        return validList;
    }

    public void setValidList(List<Running> validList) {
        this.validList = validList;
    }
}
