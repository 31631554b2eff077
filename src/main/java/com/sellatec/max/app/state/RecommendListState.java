/*
 * Wraps a Recommend list; the constructor keeps the caller's list, and the getter returns that
 * same reference.
 */
package com.sellatec.max.app.state;

import com.sellatec.max.app.entity.Recommend;

import java.util.List;

public class RecommendListState {

    private List<Recommend> recommends;

    public RecommendListState(List<Recommend> recommends) {
        this.recommends = recommends;
    }

    public List<Recommend> getRecommends() {
        return recommends;
    }

}
