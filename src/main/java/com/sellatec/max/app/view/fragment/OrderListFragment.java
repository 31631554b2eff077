/*
 * Lists the user's orders through the base list fragment, which is given the list view id, an
 * OrderListAdapter and the ORDER_LIST query type. Tapping a row opens that order's detail screen
 * by its id.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Order;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.ui.OrderListView;
import com.sellatec.max.app.view.ui.UserQueryType;

public class OrderListFragment extends BaseUserListFragment<Order> implements
		OrderListView {

	@Override
	public UserQueryType getQueryType() {
		return UserQueryType.ORDER_LIST;
	}

	@Override
	protected int getListViewId() {
		return R.id.order_list;
	}

	@Override
	protected BaseListAdapter<Order> createAdapter() {
		return new OrderListAdapter(context);
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.mall_order_list);
		actionBarHelper.showBackButton();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_order_list,
				container, false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter's items are Order objects, so the cast holds for any row position.
		Order order = (Order) parent.getItemAtPosition(position);
		// Only the id is passed, and the detail screen loads the order again from it.
		getNavigator().openOrderDetail(order.getOrderId());
	}

}
