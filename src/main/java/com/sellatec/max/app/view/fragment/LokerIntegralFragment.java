/*
 * Lists Goods under the LOKER_LIFE_UI query type, with load-more switched off after the base list
 * setup. A tap goes through onItemClicked to onGoodsSelected, which opens the goods detail screen.
 * The header also gets a right-hand image button whose listener is built around this fragment.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.GoodsAdapter;
import com.sellatec.max.app.view.ui.GoodsListView;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.widget.HeaderLayout;

import java.util.Map;

public class LokerIntegralFragment extends BaseUserListFragment<Goods> implements GoodsListView {


    /**
     * A protected hook between the tap and the navigation, so a subclass can override where a
     * selected goods item leads.
     */
    protected void onGoodsSelected(Goods goods) {
        getNavigator().openGoodsDetail(goods);
    }

    @Override
    protected void onItemClicked(Goods item) {
        onGoodsSelected(item);
    }

    @Override
    public Map<String, Object> getParams() {
        // Returns null rather than an empty map, so whatever reads the parameters receives no map
        // at all.
        return null;
    }

    @Override
    public UserQueryType getQueryType() {
        return UserQueryType.LOKER_LIFE_UI;
    }

    @Override
    protected int getListViewId() {
        return R.id.integral_list_listview;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.loker_integral);
        actionBarHelper.showBackButton();
        actionBarHelper.setImageButton(R.mipmap.ic_talk, new LokerIntegralSystemUserListener(this), HeaderLayout.LeftOrRight.RIGHT);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Placed after super.initViews() so the base class's list setup runs before load-more is
        // switched off.
        listView.disableLoadMore();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_integral_list, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates to the base class; there are no arguments to read.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseListAdapter<Goods> createAdapter() {
        return new GoodsAdapter(context);
    }
}
