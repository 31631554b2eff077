package com.avos.avoscloud.feedback;

/**
 * Stand-in for the cloud SDK's feedback Comment: one message of a feedback thread, from the user
 * or from the developer ("dev").
 */
public class Comment {

    final String content;
    final String type;

    public Comment(String content) {
        this(content, "user");
    }

    Comment(String content, String type) {
        this.content = content;
        this.type = type;
    }
}
