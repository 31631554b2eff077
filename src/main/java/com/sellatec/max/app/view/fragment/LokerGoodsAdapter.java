/*
 * List adapter for points goods. Each row uses the goods item layout and loads that goods item's
 * cover image into the row's picture view.
 */
package com.sellatec.max.app.view.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;

class LokerGoodsAdapter extends BaseListAdapter<LokerGoods> {

    public LokerGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        LokerGoods goods = items.get(position);
        // A recycled view is reused as it is; only a null one is inflated, and it is not attached
        // to the parent.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_loker_life_item, parent, false);
        }

        ImageView ivPic = ViewFinder.findView(contentView, R.id.iv_pic);
        ViewFinder.findView(contentView, R.id.view_divider);

        ImageUtils.displayImage(goods.getCover(), ivPic);

        return contentView;
    }
}
