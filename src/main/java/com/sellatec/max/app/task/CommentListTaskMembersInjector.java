/*
 * Nothing is resolved at construction: the injector and the TravelState provider are only stored.
 * Each injectMembers call hands the task to the parent injector and then reads the provider anew.
 * create is equivalent to calling the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.state.TravelState;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Fills a CommentListTask: the RequestTask<List<Comment>> members through the parent injector, then travelState.
 */
public final class CommentListTaskMembersInjector implements MembersInjector<CommentListTask> {
    private final MembersInjector<RequestTask<List<Comment>>> parentInjector;
    private final Provider<TravelState> travelStateProvider;

    public CommentListTaskMembersInjector(MembersInjector<RequestTask<List<Comment>>> parentInjector, Provider<TravelState> travelStateProvider) {
        // Java asserts are skipped unless assertions are enabled, so they cannot be relied on to
        // reject null arguments.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert travelStateProvider != null;
        this.travelStateProvider = travelStateProvider;
    }

    public static MembersInjector<CommentListTask> create(MembersInjector<RequestTask<List<Comment>>> parentInjector, Provider<TravelState> travelStateProvider) {
        return new CommentListTaskMembersInjector(parentInjector, travelStateProvider);
    }

    @Override
    public void injectMembers(CommentListTask instance) {
        // Guarding here means a null task fails before the parent injector sees it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        instance.travelState = travelStateProvider.get();
    }
}
