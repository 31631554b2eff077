/*
 * Lists goods under the goods-list query type with an empty parameter map. Tapping a row opens
 * that goods item's detail screen through the navigator. The header gets a right-hand image button
 * whose listener is built around this fragment.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.ui.LokerGoodsListView;
import com.sellatec.max.app.view.ui.LokerQueryType;
import com.sellatec.max.app.view.widget.HeaderLayout;

import java.util.HashMap;
import java.util.Map;

public class LokerGoodsListFragment extends BaseLokerListFragment<LokerGoods> implements LokerGoodsListView {

    @Override
    public LokerQueryType getQueryType() {
        return LokerQueryType.LOKER_GOODS_LIST;
    }

    @Override
    public Map<String, Object> getQueryParams() {
        // A new empty map on each call, so the query carries no filters but is never null.
        return new HashMap<>();
    }

    @Override
    protected int getListViewId() {
        return R.id.goods_list;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.loker_life);
        actionBarHelper.showBackButton();
        actionBarHelper.setImageButton(R.mipmap.ic_talk, new LokerGoodsSystemUserListener(this), HeaderLayout.LeftOrRight.RIGHT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loker_goods_list, container, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Going through parent.getItemAtPosition lets the adapter view account for any header
        // rows; the cast assumes every row holds a LokerGoods.
        LokerGoods lokerGoods = ((LokerGoods) parent.getItemAtPosition(position));
        getNavigator().openLokerGoodsDetail(lokerGoods);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new LokerGoodsAdapter(context);
    }
}
