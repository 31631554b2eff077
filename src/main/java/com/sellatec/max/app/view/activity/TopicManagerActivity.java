/*
 * Routes by the type extra: topicList shows the dynamic topic list, and topic shows one topic
 * named by the topicTitle extra. Any other type shows nothing.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

/**
 * 主题
 */
public class TopicManagerActivity extends BaseActivity {
    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {
        if(intent.getStringExtra("type").equals("topicList")){
            pageNavigator.showDynamicTopicList();
        }else if(intent.getStringExtra("type").equals("topic")){
            pageNavigator.showTopic(intent.getStringExtra("topicTitle"));
        }
    }

    @Override
    public boolean showProgressOnInited() {
        return true;
    }
}
