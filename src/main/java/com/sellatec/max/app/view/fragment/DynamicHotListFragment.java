/*
 * Shows the list of hot statuses, with a header of four hot-topic text views that showTags fills
 * in. getHeaderView binds those views, so it must run before showTags. Taps on any topic view go
 * to one shared listener that holds this fragment. Like the follow tab, it uses a StatusAdapter
 * with a lazily created loading dialog.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.StatusAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.DynamicQueryType;
import com.sellatec.max.app.view.ui.DynamicTagView;
import com.sellatec.max.app.view.ui.FollowListView2;
import com.sellatec.max.app.view.widget.LoadingDialog;

import java.util.List;

/**
 * 动态列表热话题控制层
 *
 */
public class DynamicHotListFragment extends DynamicListFragment<Status> implements DynamicTagView, FollowListView2 {

    private TextView topicOneView;
    private TextView topicTwoView;
    private TextView topicThreeView;
    private TextView topicFourView;
    private LinearLayout headerLayout;
    private View headerView;

    /**
     * One listener instance is shared by all four topic views. It is only attached to views that
     * received a non-empty tag.
     */
    private View.OnClickListener topicClickListener = new DynamicHotListTopicClickListener(this);

    @Override
    public void showTags(List<String> hotTag) {
        if (!ImageUtils.isEmpty(hotTag) && hotTag.size() >= 4) {
            if (!TextUtils.isEmpty(hotTag.get(0))) {
                topicOneView.setText(ImageUtils.wrapHashtag(hotTag.get(0)));
                topicOneView.setOnClickListener(topicClickListener);
            }
            if (!TextUtils.isEmpty(hotTag.get(1))) {
                topicTwoView.setText(ImageUtils.wrapHashtag(hotTag.get(1)));
                topicTwoView.setOnClickListener(topicClickListener);
            }
            if (!TextUtils.isEmpty(hotTag.get(2))) {
                topicThreeView.setText(ImageUtils.wrapHashtag(hotTag.get(2)));
                topicThreeView.setOnClickListener(topicClickListener);
            }
            if (!TextUtils.isEmpty(hotTag.get(3))) {
                topicFourView.setText(ImageUtils.wrapHashtag(hotTag.get(3)));
                topicFourView.setOnClickListener(topicClickListener);
            }
        }
    }

    @Override
    public DynamicQueryType getQueryType() {
        return DynamicQueryType.DYNAMIC_HOT_LIST;
    }

    @Override
    protected int getListViewId() {
        return R.id.lv_dynamic_hot_list;
    }


    @Override
    public boolean isShowProgress() {
        return false;

    }

    @Override
    protected BaseListAdapter createAdapter() {
        if(stateView == null){
            stateView = new LoadingDialog(context);
        }
        return new StatusAdapter(context, this,stateView);
    }


    @Override
    protected View getHeaderView() {
        headerView = LayoutInflater.from(context).inflate(R.layout.dynamic_hot_header, null);
        headerLayout = ViewFinder.findView(headerView, R.id.layout_hot_header);
        topicOneView = ViewFinder.findView(headerView, R.id.tv_topic_one);
        topicTwoView = ViewFinder.findView(headerView, R.id.tv_topic_two);
        topicThreeView = ViewFinder.findView(headerView, R.id.tv_topic_three);
        topicFourView = ViewFinder.findView(headerView, R.id.tv_topic_four);
        return headerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dynamic_hot_list, container, false);
    }

}
