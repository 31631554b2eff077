/*
 * Shows each goods item as a row with its cover image, inflating a new row for every position and
 * hiding the divider under the last row.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.util.ImageUtils;

public class GoodsAdapter extends BaseListAdapter<Goods> {

    public GoodsAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Goods goods = items.get(position);
        View contentView = inflater.inflate(R.layout.fragment_loker_life_item, parent, false);
        ImageView cover = ViewFinder.findView(contentView, R.id.iv_pic);
        View mDivider = ViewFinder.findView(contentView, R.id.view_divider);
        ImageUtils.displayImage(goods.getCover(), cover);
        // The divider is only ever hidden, never set visible, which holds because each row is
        // inflated fresh. For example, with 3 items only position 2 loses it.
        if (position == items.size() - 1) {
            mDivider.setVisibility(View.GONE);
        }
        return contentView;
    }
}
