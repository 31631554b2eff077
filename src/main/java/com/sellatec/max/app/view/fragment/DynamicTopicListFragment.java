/*
 * Topic list tab that shows Topic items through a TopicAdapter and opens a topic by name when it
 * is tapped. showTopics records whether more pages exist, and onLoadMore uses that flag to block
 * further paging.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Topic;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.TopicAdapter;
import com.sellatec.max.app.view.ui.DynamicQueryType;
import com.sellatec.max.app.view.ui.TopicListView;

import java.util.List;

/**
 * 动态列表有关话题的控制层
 *
 */
public class DynamicTopicListFragment extends DynamicListFragment<Topic> implements TopicListView {

    /**
     * False until the first showTopics, so an earlier onLoadMore only shows the all-loaded
     * toast.
     */
    private boolean hasMore = false;

    /**
     * Opens a topic by its name. A null topic or an empty name does nothing.
     */
    protected void openTopic(Topic topic) {
        if (topic != null && !TextUtils.isEmpty(topic.getTopic())) {
            getNavigator().openTopic(topic.getTopic());
        }

    }

    @Override
    public void showTopics(List<Topic> topics, boolean hasMore) {
        this.hasMore = hasMore;
        super.showList(topics);

    }

    @Override
    protected void onItemClicked(Topic item) {
        openTopic(item);
    }

    @Override
    public DynamicQueryType getQueryType() {
        return DynamicQueryType.DYNAMIC_TOPIC_LIST;
    }

    @Override
    protected int getListViewId() {
        return R.id.lv_topic_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void onLoadMore() {
        if (!hasMore) {
            DialogUtils.showToast(context, R.string.has_load_all);
            listView.stopLoading();
        } else {
            super.onLoadMore();
        }
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dynamic_topic_list, container, false);
    }

    @Override
    protected BaseListAdapter<Topic> createAdapter() {
        return new TopicAdapter(context, this);
    }
}
