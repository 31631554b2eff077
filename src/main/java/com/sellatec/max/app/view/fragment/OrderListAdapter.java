/*
 * List adapter that renders each Order as a row of the list_order layout, showing thumbnail, goods
 * name, quantity, total price, creation time and status text. Rows are recycled through
 * convertView, and the child views are looked up with ViewFinder on every bind. The data comes
 * from the items list inherited from BaseListAdapter, indexed by position.
 */
package com.sellatec.max.app.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.DraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Order;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;

class OrderListAdapter extends BaseListAdapter<Order> {

    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false so the ListView, not the inflater, adds the row to parent.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_order, parent, false);
        }

        DraweeView goodsThumbnail = (DraweeView) ViewFinder.findView(
                convertView, R.id.iv_goods_thumbnail);
        TextView goodsNameTv = (TextView) ViewFinder.findView(convertView,
                R.id.tv_goods_name);
        TextView buyNumTv = (TextView) ViewFinder.findView(convertView,
                R.id.tv_buy_num);
        TextView orderTimeTv = (TextView) ViewFinder.findView(convertView,
                R.id.tv_order_time);
        TextView totalPriceTv = (TextView) ViewFinder.findView(convertView,
                R.id.tv_order_total_price);
        TextView orderStatusTv = (TextView) ViewFinder.findView(convertView,
                R.id.tv_order_status_desc);

        Order order = items.get(position);

        // A null or empty cover leaves the thumbnail as it is rather than clearing it.
        if (!TextUtils.isEmpty(order.getCover())) {
            goodsThumbnail.setImageURI(Uri.parse(order.getCover()));
        }
        goodsNameTv.setText(order.getGoodsName());
        // The quantity is inserted into the mall_order_buy_count_fmt format string.
        buyNumTv.setText(context.getResources().getString(
                R.string.mall_order_buy_count_fmt, order.getQuantity()));
        // Two decimals after a yuan sign, formatted in the default locale; e.g. an amount of 12.5
        // shows as ￥12.50.
        totalPriceTv.setText(String.format("￥%.2f", order.getAmount()));
        orderTimeTv.setText(order.getCreatedAt());
        orderStatusTv.setText(order.getStatusDesc());
        return convertView;
    }
}
