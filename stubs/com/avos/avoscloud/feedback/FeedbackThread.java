package com.avos.avoscloud.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the cloud SDK's FeedbackThread: the app's one feedback thread, a "UserFeedback"
 * object on the in-process server whose id the app's preferences keep. sync sends the comments
 * added since, as "FeedbackReply" objects, then reads back every comment of the thread.
 */
public class FeedbackThread {

    public interface SyncCallback {
        void onCommentsSend(List<Comment> comments, AVException e);

        void onCommentsFetch(List<Comment> comments, AVException e);
    }

    private final SharedPreferences prefs;
    private final List<Comment> unsent = new ArrayList<>();

    FeedbackThread(Context context) {
        prefs = context.getSharedPreferences("com.avos.avoscloud.feedback", Context.MODE_PRIVATE);
    }

    public void add(Comment comment) {
        unsent.add(comment);
    }

    /**
     * All the saves and the query run on the calling thread before sync returns, and only the two
     * callbacks are posted to the main looper; the SDK's sync instead returns at once and does its
     * work in the background.
     */
    public void sync(SyncCallback callback) {
        List<Comment> sent = new ArrayList<>(unsent);
        List<Comment> fetched = new ArrayList<>();
        AVException error = null;
        try {
            String threadId = threadId();
            for (Comment comment : sent) {
                AVObject reply = new AVObject("FeedbackReply");
                reply.put("feedback", threadId);
                reply.put("content", comment.content);
                reply.put("type", comment.type);
                reply.save();
                unsent.remove(comment);
            }
            AVQuery<AVObject> query = new AVQuery<>("FeedbackReply");
            for (AVObject reply : query.whereEqualTo("feedback", threadId).orderByAscending("createdAt").limit(-1).find()) {
                fetched.add(new Comment(reply.getString("content"), reply.getString("type")));
            }
        } catch (AVException e) {
            error = e;
        }
        AVException done = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCommentsSend(sent, done);
            callback.onCommentsFetch(fetched, done);
        });
    }

    private String threadId() throws AVException {
        String threadId = prefs.getString("thread", null);
        if (threadId == null) {
            AVObject thread = new AVObject("UserFeedback");
            thread.put("status", "open");
            thread.save();
            threadId = thread.getObjectId();
            prefs.edit().putString("thread", threadId).apply();
        }
        return threadId;
    }
}
