package com.avos.avoscloud.feedback;

import android.content.Context;

/**
 * Stand-in for the cloud SDK's FeedbackAgent: hands out the app's feedback thread.
 */
public class FeedbackAgent {

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public FeedbackThread getDefaultThread() {
        return new FeedbackThread(context.getApplicationContext());
    }
}
