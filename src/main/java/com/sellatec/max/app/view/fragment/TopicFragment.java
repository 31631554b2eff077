/*
 * Shows one topic's details and a list of its statuses that can be ordered by hot or by newest,
 * with the sort tabs drawn both in the list header and in a fixed row in the fragment's layout.
 * switchSort styles both rows and sets sortType, which getTopicParams sends along with the topic
 * id read from the "topic" argument. showStatuses loads the newest list and appendStatuses the hot
 * one, each saving its own has-more flag, which onLoadMore checks for the current sort before
 * paging further. The adapter's list type decides whether new items only trigger a notify or the
 * adapter is set on the list again.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.Topic;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.ItemSelectListener;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.DynamicListAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.DynamicQueryType;
import com.sellatec.max.app.view.ui.TopicView;
import com.sellatec.max.app.view.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 话题UI
 */
public class TopicFragment extends BaseDynamicListFragment<Status> implements TopicView {
    /**
     * 排序方式
     */
    String sortType = "HOT";
    /**
     * 话题
     */
    String topicId;
    /**
     * 加载对话框
     */
    LoadingDialog pageHelper;

    /**
     * 列表数据适配器
     */
    private DynamicListAdapter statusAdapter;
    /**
     * 列表头布局
     */
    private View headerView;
    /**
     * 封面图片
     */
    private ImageView coverImage;
    /**
     * 标题
     */
    private TextView titleText;
    /**
     * 参与人数
     */
    private TextView joinNumText;
    /**
     * 描述
     */
    private TextView contentText;
    /**
     * 参与话题
     */
    private LinearLayout joinTopicLayout;
    /**
     * 悬浮的热门与最新布局
     */
    private RelativeLayout hotFixLayout, newestFixLayout;
    /**
     * 列表头的热门与最新布局
     */
    private RelativeLayout topicHotLayout, topicNewestLayout;
    /**
     * 热门与最新标题
     */
    private TextView hotFixText, newestFixText;
    /**
     * Header copies of the sort titles; the Fix fields above are the copies in the fragment's
     * layout, and switchSort keeps both alike.
     */
    private TextView hotText, newestText;
    /**
     * 热门与最新布局
     */
    LinearLayout hotAndNewLayout, hotNewLayout;

    LinearLayout topicHeaderLayout;

    private View hotFixDivider, newestFixDivider;
    private View hotDivider, newestDivider;

    /**
     * Passed to the header in registerListener and unregisterListener as the listener for the
     * publish-state calls.
     */
    private ItemSelectListener eventListener = new TopicPickResultListener(this);

    /**
     * Whether more hot statuses can be loaded, as last given to appendStatuses; false until then,
     * so onLoadMore shows the all-loaded toast before any hot page has arrived.
     */
    private boolean hotHasMore = false;

    /**
     * Same flag for the newest list, set by showStatuses.
     */
    private boolean newestHasMore = false;

    View.OnClickListener joinClickListener = new TopicSendClickListener(this);

    View.OnClickListener hotClickListener = new TopicHotTabClickListener(this);
    View.OnClickListener newestClickListener = new TopicNewTabClickListener(this);

    SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss");

    private String currentTimeString() {
        // Formats the current millisecond time with the two-digit-year, 24-hour pattern for the
        // list's refresh stamp.
        return dateFormat.format(System.currentTimeMillis());
    }

    /**
     * The id goes under "topic", the key onCreate reads back, so a recreated fragment gets it
     * again from its retained arguments.
     */
    public static TopicFragment newInstance(String topicId) {
        TopicFragment fragment = new TopicFragment();
        Bundle args = new Bundle();
        args.putString("topic", topicId);
        fragment.setArguments(args);
        return fragment;
    }

    private void switchSort(String switchType) {
        // "left" selects hot and sets sortType "HOT", "right" selects newest and "NEW"; any other
        // value leaves views and sortType unchanged, and a null one throws.
        if (switchType.equals("left")) {
            hotText.setTextColor(getResources().getColor(R.color.base_f95530));
            newestText.setTextColor(getResources().getColor(R.color.base_515151));
            hotDivider.setBackgroundColor(getResources().getColor(
                    R.color.base_f95530));
            hotDivider.setVisibility(View.VISIBLE);
            newestDivider.setVisibility(View.GONE);

            hotFixText.setTextColor(getResources().getColor(R.color.base_f95530));
            newestFixText.setTextColor(getResources().getColor(R.color.base_515151));
            hotFixDivider.setBackgroundColor(getResources().getColor(
                    R.color.base_f95530));
            hotFixDivider.setVisibility(View.VISIBLE);
            newestFixDivider.setVisibility(View.GONE);
            sortType = "HOT";
        } else if (switchType.equals("right")) {
            hotText.setTextColor(getResources().getColor(R.color.base_515151));
            newestText.setTextColor(getResources().getColor(R.color.base_f95530));

            hotDivider.setVisibility(View.GONE);
            newestDivider.setBackgroundColor(getResources().getColor(
                    R.color.base_f95530));
            newestDivider.setVisibility(View.VISIBLE);

            hotFixText.setTextColor(getResources().getColor(R.color.base_515151));
            newestFixText.setTextColor(getResources().getColor(R.color.base_f95530));

            hotFixDivider.setVisibility(View.GONE);
            newestFixDivider.setBackgroundColor(getResources().getColor(
                    R.color.base_f95530));
            newestFixDivider.setVisibility(View.VISIBLE);
            sortType = "NEW";
        }
    }

    /**
     * This calls the superclass method directly. The onItemClicked override below routes here, so
     * there is no loop back into it.
     */
    protected void onStatusUpdated(Status status) {
        super.onItemClicked(status);
    }

    @Override
    public void showTopic(Topic topic) {
        // A null topic leaves the header views as they were.
        if (topic != null) {
            titleText.setText(topic.getTopic());
            joinNumText.setText(String.format(getString(R.string.topic_has_join_num), topic.getCount()));
            contentText.setText(topic.getDescription());
            // Requests a cover thumbnail sized from the screen width, cast to int, and 270.
            String imageUrl = topic.getCoverThumbnail((int) SystemUtils.getScreenWidth(), 270);
            ImageUtils.displayImage(imageUrl, coverImage);
        }
    }

    @Override
    public void showStatusUpdate(String statusId, Status status) {
        if (pageHelper != null) {
            pageHelper.dismiss();
        }
        // Every item whose id equals statusId, duplicates included, takes the like flag and like
        // count from status while its other fields stay; if nothing matches, the list is only
        // redrawn.
        List<Status> dataList = statusAdapter.getItems();
        for (Status item : dataList) {
            if (item.getId().equals(statusId)) {
                item.setIsLike(status.getIsLike());
                item.setLikeCount(status.getLikeCount());
            }
        }
        statusAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStatuses(List<Status> statuses, boolean hasMore) {
        // Stores the newest list's has-more flag and moves both tab rows to newest, so sortType is
        // "NEW" when onLoadMore next checks it.
        newestHasMore = hasMore;
        listView.stopRefresh();
        listView.setRefreshTime(currentTimeString());
        switchSort("right");

        if (isProgressShowing()) {
            hideProgress();
        }

        if (pageHelper != null) {
            pageHelper.dismiss();
        }
        // getListType still holds the previous type because setListType runs last; coming from
        // "HOT" the items are replaced and the adapter set on the list again instead of only
        // notified.
        if (statusAdapter.getListType().equals("NEW")) {
            statusAdapter.setItems(statuses);
            statusAdapter.notifyDataSetChanged();
        } else {
            statusAdapter.setItems(statuses);
            listView.setAdapter(statusAdapter);
        }

        /** 设置列表模式 **/
        statusAdapter.setListType("NEW");
    }

    @Override
    protected void onItemClicked(Status data) {
        onStatusUpdated(data);
    }

    @Override
    public void appendStatuses(List<Status> statuses, boolean hasMore) {
        // Mirror of showStatuses for the hot list: it records hotHasMore, selects the hot tab and
        // replaces the adapter's items with the given list rather than adding to them.
        hotHasMore = hasMore;
        listView.stopRefresh();
        listView.setRefreshTime(currentTimeString());
        switchSort("left");

        if (isProgressShowing()) {
            hideProgress();
        }

        if (pageHelper != null) {
            pageHelper.dismiss();
        }
        if (statusAdapter.getListType().equals("HOT")) {
            statusAdapter.setItems(statuses);
            statusAdapter.notifyDataSetChanged();
        } else {
            statusAdapter.setItems(statuses);
            listView.setAdapter(statusAdapter);
        }

        /** 设置列表模式 **/
        statusAdapter.setListType("HOT");
    }

    @Override
    public DynamicQueryType getQueryType() {
        return DynamicQueryType.TOPIC;
    }

    @Override
    protected int getListViewId() {
        return R.id.lv_topic_detail_list;
    }

    @Override
    protected void initHeader() {
        // Clears the header's left container and right buttons first, so only what this method
        // sets remains beside the title.
        header.clearLeftContainer();
        actionBarHelper.clearRightButtons();
        actionBarHelper.setTitle(R.string.topic_title);
        actionBarHelper.showBackButton();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The fixed sort row comes from the fragment's own layout and starts hidden; its tabs
        // reuse the header tabs' listener objects.
        hotNewLayout = (LinearLayout) getView().findViewById(
                R.id.layout_list_hot_new);
        hotFixLayout = (RelativeLayout) getView().findViewById(
                R.id.rl_topic_hot_fix);
        newestFixLayout = (RelativeLayout) getView().findViewById(
                R.id.rl_topic_newest_fix);
        hotFixText = (TextView) getView().findViewById(R.id.tv_hot_fix);
        newestFixText = (TextView) getView().findViewById(R.id.tv_newest_fix);
        hotFixDivider = getView().findViewById(R.id.v_divider_hot_fix);
        newestFixDivider = getView().findViewById(R.id.v_divider_newest_fix);
        hotFixLayout.setOnClickListener(hotClickListener);
        newestFixLayout.setOnClickListener(newestClickListener);
        hotNewLayout.setVisibility(View.GONE);
        listView.setOnScrollListener(new TopicScrollListener(this));
    }

    @Override
    public void onLoadMore() {
        // Example: sortType "NEW" with newestHasMore true pages on through super.onLoadMore; with
        // it false the all-loaded toast shows and stopRefresh ends the list's loading state.
        if (sortType.equals("HOT") && hotHasMore ||
                sortType.equals("NEW") && newestHasMore) {
            super.onLoadMore();
        } else {
            DialogUtils.showToast(context, R.string.has_load_all);
            listView.stopRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments topicId stays null, and getTopicParams then puts null under "topic",
        // which HashMap allows.
        if (getArguments() != null) {
            topicId = getArguments().getString("topic");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.topic_detail, container, false);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        if (pageHelper == null) {
            pageHelper = new LoadingDialog(context);
        }
        statusAdapter = new DynamicListAdapter(context, this, pageHelper);
        return statusAdapter;
    }

    @Override
    protected View getHeaderView() {
        // Inflated with no parent; every header view, including the hot and newest tabs, is looked
        // up from this instance.
        headerView = LayoutInflater.from(context).inflate(
                R.layout.dynamic_topic_header, null);
        topicHeaderLayout = ViewFinder.findView(headerView, R.id.layout_topic_header);
        hotAndNewLayout = ViewFinder.findView(headerView,
                R.id.layout_hot_and_new);
        coverImage = ViewFinder.findView(headerView, R.id.iv_cover);
        titleText = ViewFinder.findView(headerView, R.id.tv_topic_title);
        joinNumText = ViewFinder.findView(headerView, R.id.tv_topic_join_num);
        contentText = ViewFinder.findView(headerView, R.id.tv_topic_content);
        joinTopicLayout = ViewFinder.findView(headerView, R.id.tv_join_topic);
        topicHotLayout = ViewFinder.findView(headerView, R.id.rl_topic_hot);
        topicNewestLayout = ViewFinder.findView(headerView,
                R.id.rl_topic_newest);
        hotText = ViewFinder.findView(headerView, R.id.tv_hot);
        newestText = ViewFinder.findView(headerView, R.id.tv_newest);

        //设置初始样式
        hotText.setTextColor(getResources().getColor(R.color.base_f95530));
        // Starts on the hot tab to match the initial sortType "HOT"; newestDivider is hidden while
        // hotDivider keeps the visibility its layout gives it.
        newestText.setTextColor(getResources().getColor(R.color.base_515151));
        hotDivider = ViewFinder.findView(headerView, R.id.v_divider_hot);
        hotDivider.setBackgroundColor(getResources().getColor(
                R.color.base_f95530));
        newestDivider = ViewFinder.findView(headerView, R.id.v_divider_newest);
        newestDivider.setVisibility(View.GONE);

        joinTopicLayout.setOnClickListener(joinClickListener);

        topicHotLayout.setOnClickListener(hotClickListener);
        topicNewestLayout.setOnClickListener(newestClickListener);

        return headerView;
    }

    @Override
    public Map<String, String> getTopicParams() {
        // The "currentType" key carries the sort string, "HOT" or "NEW", and "topic" carries the
        // id taken from the arguments.
        Map<String, String> data = new HashMap<>();
        data.put("currentType", sortType);
        data.put("topic", topicId);
        return data;
    }

    @Override
    public void registerListener() {
        // The publish state shows in the header's tip; eventListener gets the sent and failed codes.
        header.showCreateSuccess(2, eventListener);
    }

    @Override
    public void unregisterListener() {
        // Passes code 3 with the same eventListener that registerListener passes.
        header.showCreateFailed(3, eventListener);
    }

    @Override
    public void onLoadingStarted() {
        // Passes code 1 to the header when loading begins.
        header.showCreating(1);
    }
}
