/*
 * Lists recommended items with icon, name and a shortened description, with the divider hidden
 * under the last row, recycling row views when possible.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Recommend;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.fragment.BaseUserFragment;

public class RecommendAdapter extends BaseListAdapter<Recommend> {
    private BaseUserFragment fragment;
    public RecommendAdapter(Context context, BaseUserFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; when the item is non-null all three fields are set again, and
        // the divider is set explicitly in both directions.
        if(convertView == null)
            convertView = LayoutInflater.from(context).inflate( R.layout.recommend_list_item, parent, false);
        SimpleDraweeView iv_avatar = ViewFinder.findView(convertView, R.id.iv_avatar);
        TextView tv_title = ViewFinder.findView(convertView, R.id.tv_name);
        TextView tv_comment = ViewFinder.findView(convertView, R.id.tv_comment);
        Button bt_download = ViewFinder.findView(convertView, R.id.bt_download);
        View view_divider = ViewFinder.findView(convertView, R.id.v_divider);

        Recommend item = items.get(position);
        if(item != null){
            // A null name shows as empty text.
            tv_title.setText(item.getName()!=null?item.getName():"");
            String s = item.getDescription()!=null?item.getDescription():"";
            // Descriptions longer than 12 characters are cut to the first 10 plus an ellipsis, so
            // a 15-character text shows 11 characters, while one of 12 or fewer shows whole.
            if(s.length()>12){
                s = s.substring(0,10)+"…";
            }
            tv_comment.setText(s);
            ImageUtils.setDraweeUri(iv_avatar,item.getIcon());
            item.getUrl();
        }

        // The divider is set in both branches because a recycled row may carry the last row's
        // hidden state.
        if (position == items.size() - 1) {
            view_divider.setVisibility(View.GONE);
        } else {
            view_divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
