/*
 * Lists topics with a cover image, title, join count and a join button that opens the topic
 * through TopicClickListener. Each row is inflated fresh and convertView is not used, so the
 * divider only needs hiding on the last position and never restoring.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Topic;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.fragment.BaseDynamicListFragment;

public class TopicAdapter extends BaseListAdapter<Topic> {

    BaseDynamicListFragment fragment;

    public TopicAdapter(Context context, BaseDynamicListFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Topic topic = items.get(position);
        View view = inflater.inflate(R.layout.dynamic_topic_item, parent, false);
        ImageView iv_cover = ViewFinder.findView(view, R.id.iv_cover);
        TextView tv_topic_title = ViewFinder.findView(view, R.id.tv_topic_title);
        TextView tv_has_join = ViewFinder.findView(view, R.id.tv_has_join);
        RelativeLayout rl_join_button = ViewFinder.findView(view, R.id.rl_join_button);
        View v_divider = ViewFinder.findView(view, R.id.v_divider);
        // The thumbnail width is the screen width cast to int; 290 is passed unchanged as the
        // second size argument.
        ImageUtils.displayImage(topic.getCoverThumbnail((int) SystemUtils.getScreenWidth(), 290), iv_cover);
        tv_topic_title.setText(topic.getTopic());
        tv_has_join.setText(String.format(fragment.getString(R.string.topic_has_join_num), topic.getCount()));
        rl_join_button.setOnClickListener(new TopicClickListener(this, topic));
        // Example: with 5 items, only position 4 loses its divider.
        if (position == items.size() - 1) {
            v_divider.setVisibility(View.GONE);
        }
        return view;
    }
}
