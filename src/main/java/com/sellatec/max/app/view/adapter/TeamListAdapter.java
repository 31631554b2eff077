/*
 * Binds Team rows showing the avatar, the level, member and topic counts formatted from string
 * resources, the slogan, and one tag chip per tag in a FlowLayout. Recycled rows are reused, so
 * the slogan and the tag container are reset on every bind. The mode value is kept for callers
 * through setMode and getMode.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Team;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.fragment.BaseLokerListFragment;
import com.sellatec.max.app.view.widget.LoadingDialog;

import org.apmem.tools.layouts.FlowLayout;

public class TeamListAdapter extends BaseListAdapter<Team> {

    private int mode = 1;

    LoadingDialog widget;

    private BaseLokerListFragment listFragment;

    public TeamListAdapter(Context context, BaseLokerListFragment listFragment, LoadingDialog widget) {
        super(context);
        this.widget = widget;
        this.listFragment = listFragment;
    }

    /**
     * Builds one tag chip in code: 10 px margins on every side and 5 by 2 px padding (these calls
     * take pixels, not dp), with 10 sp white text on the round-corner background.
     */
    private TextView createTagView(String text) {
        TextView textView = new TextView(context);
        FlowLayout.LayoutParams flp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        flp.setMargins(10, 10, 10, 10);
        textView.setLayoutParams(flp);
        textView.setPadding(5, 2, 5, 2);
        textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_corner_f95530));
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setTextColor(context.getResources().getColor(R.color.base_white));
        return textView;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Existing rows are recycled; a new one is inflated against parent with attachToRoot
        // false, so its root keeps layout params suited to the list.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.team_list_item, parent, false);
        }
        SimpleDraweeView ivTeamAvatar = ViewFinder.findView(convertView, R.id.iv_team_avatar);
        TextView tvTeamLevel = ViewFinder.findView(convertView, R.id.tv_lv);
        TextView tvMemberCount = ViewFinder.findView(convertView, R.id.tv_member_count);
        TextView tvTopicCount = ViewFinder.findView(convertView, R.id.tv_topic_count);
        FlowLayout layout_team_tags = ViewFinder.findView(convertView, R.id.layout_team_tags);
        TextView tvContent = ViewFinder.findView(convertView, R.id.tv_content);
        Team team = items.get(position);
        if (team != null) {
            //圈子头像
            ImageUtils.setDraweeImage(ivTeamAvatar, team.getImage());
            //圈聚积分等级
            tvTeamLevel.setText(String.format(context.getString(R.string.team_level), team.getLevel()));
            //成员数量
            tvMemberCount.setText(String.format(context.getString(R.string.team_member_count), team.getCurrentMemberCount(), team.getMaxMemberCount()));
            //话题数量
            tvTopicCount.setText(String.format(context.getString(R.string.team_topic_count), team.getTopicCount()));
            //描述
            if (!TextUtils.isEmpty(team.getSlogan())) {
                // An empty slogan clears tvContent.
                tvContent.setText(team.getSlogan());
            } else {
                // Needed because a recycled row may still hold the slogan of the team shown there
                // before.
                tvContent.setText("");
            }
            //标签
            layout_team_tags.removeAllViews();
            // Chips are added only when ImageUtils.isEmpty reports tags present. removeAllViews
            // runs first, so a recycled row never stacks the previous team's chips. Example: three
            // tags yield three chips in list order.
            if (!ImageUtils.isEmpty(team.getTags())) {
                for (int i = 0; i < team.getTags().size(); i++) {
                    layout_team_tags.addView(createTagView(team.getTags().get(i)));
                }
            }
        }
        return convertView;
    }
}
