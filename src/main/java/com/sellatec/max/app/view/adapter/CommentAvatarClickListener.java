/*
 * Opens the comment publisher's home page through the navigator of the fragment held by
 * CommentAdapter; a tap does nothing when the publisher or its id is null.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.Comment;

class CommentAvatarClickListener implements View.OnClickListener{
    final CommentAdapter adapter;
    final Comment comment;
    CommentAvatarClickListener(CommentAdapter adapter, Comment comment){
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if(comment.getPublisher() != null && comment.getPublisher().getId() != null) {
            adapter.fragment.getNavigator().openHomePage(comment.getPublisher().getId());
        }
    }
}
