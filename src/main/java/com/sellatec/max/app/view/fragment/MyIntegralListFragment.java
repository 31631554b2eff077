/*
 * Shows the user's point log as a list topped by a header that holds the balance and two tappable
 * rows, with load-more off. showPointMessage writes the balance text and hides any progress. It
 * depends on initViews having run first, because that is where balanceText is found. Tapping a log
 * entry reaches onLogSelected, which does nothing.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.PointLog;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.PointLogAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.PointLogView;
import com.sellatec.max.app.view.ui.UserQueryType;

import java.util.Map;

public class MyIntegralListFragment extends BaseUserListFragment<PointLog> implements PointLogView {

    private TextView balanceText;
    private RelativeLayout exchangeLayout;
    private RelativeLayout earnLayout;


    /**
     * An empty hook, so tapping a log row has no effect unless a subclass overrides it.
     */
    protected void onLogSelected(PointLog pointLog) {

    }

    @Override
    public void showPointMessage(String message) {
        // Progress is hidden only when it is showing, so a balance that arrives without a pending
        // load does not call hideProgress.
        if (isProgressShowing()) {
            hideProgress();
        }

        // String.valueOf turns a null message into the text "null" instead of throwing.
        balanceText.setText(String.valueOf(message));

    }

    @Override
    protected void onItemClicked(PointLog item) {
        onLogSelected(item);
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }

    @Override
    public UserQueryType getQueryType() {
        return UserQueryType.MY_INTEGRAL_UI;
    }

    @Override
    protected int getListViewId() {
        return R.id.integral_list_listview;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.my_integral);
        actionBarHelper.showBackButton();
    }

    @Override
    protected void initViews() {
        super.initViews();
        listView.disableLoadMore();
        // The header is inflated with a null parent, so the layout params on its root element are
        // not applied.
        View headerView = LayoutInflater.from(context).inflate(R.layout.fragment_my_integral_header, null);
        balanceText = (TextView) ViewFinder.findView(headerView, R.id.tv_integral_overage);
        exchangeLayout = (RelativeLayout) ViewFinder.findView(headerView, R.id.layout_to_exchange);
        earnLayout = (RelativeLayout) ViewFinder.findView(headerView, R.id.layout_to_earn);
        // Both rows get listeners built around this fragment; the header is then added to the list
        // below.
        exchangeLayout.setOnClickListener(new MyIntegralRefreshListener(this));
        earnLayout.setOnClickListener(new MyIntegralSettleListener(this));
        listView.addHeaderView(headerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_integral_list, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseListAdapter<PointLog> createAdapter() {
        // The adapter also gets this fragment, so rows can call back into it.
        return new PointLogAdapter(context, this);
    }
}
