/*
 * Holds two lists, Status items under interest and User items under known, set and read through
 * plain accessors.
 */
package com.sellatec.max.app.entity;

import java.util.List;

public class FindFollowResult extends Entity {
    private List<Status> interest;
    private List<User> known;

    public List<Status> getInterest() {
        return interest;
    }

    public List<User> getKnown() {
        return known;
    }

    public void setInterest(List<Status> interest) {
        this.interest = interest;
    }

    public void setKnown(List<User> known) {
        this.known = known;
    }
}
