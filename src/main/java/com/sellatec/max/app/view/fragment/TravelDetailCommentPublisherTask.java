/*
 * Runnable posted by the publisher sheet item; it passes the held comment's publisher to
 * setReplyTo.
 */
package com.sellatec.max.app.view.fragment;

class TravelDetailCommentPublisherTask implements Runnable {

    final TravelDetailCommentPublisherListener holder;

    TravelDetailCommentPublisherTask(TravelDetailCommentPublisherListener h) {
        holder = h;
    }

    @Override
    public void run() {
        holder.fragment.setReplyTo(holder.comment.getPublisher());
    }
}
