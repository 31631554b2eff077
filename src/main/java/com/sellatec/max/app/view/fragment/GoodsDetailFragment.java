/*
 * Shows one Goods item that is handed in through the fragment arguments: newInstance stores it
 * under "goods" and onCreate reads it back into the goods field. initViews needs the inflated
 * layout from onCreateView because it calls getView(). It fills in the price, sets the exchange
 * button from the stock count, and loads a detail page for the item's id into the WebView. Stock
 * and page events are handled by listener classes that receive this fragment.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.view.adapter.ViewFinder;

public class GoodsDetailFragment extends BaseFragment{
	private TextView integralNumText;
	private TextView exchangeText;
	private ImageView submitImage;
	private WebView webView;
	
	/**
	 * Stays null when the fragment has no arguments; initViews then leaves every view as the
	 * layout defines it.
	 */
	Goods goods;
	
	
	public static GoodsDetailFragment newInstance(Goods goods) {
		GoodsDetailFragment fragment = new GoodsDetailFragment();
		
		Bundle bundle = new Bundle();
		// The key must match the one onCreate reads back.
		bundle.putSerializable("goods", goods);
		
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are missing only when the fragment was built without newInstance, and goods
		// then stays null.
		if (getArguments() != null) {
			this.goods = (Goods) getArguments().getSerializable("goods");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_goods_detail_list, container, false);
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.integral_loker_life);
		actionBarHelper.showBackButton();
	}

	@Override
	protected void initViews() {
		super.initViews();
		this.integralNumText = (TextView) ViewFinder.findView(getView(), R.id.tv_integral_num);
		this.exchangeText = (TextView) ViewFinder.findView(getView(), R.id.tv_exchange);
		this.submitImage = (ImageView) ViewFinder.findView(getView(), R.id.iv_submit);
		this.webView = (WebView) ViewFinder.findView(getView(), R.id.webView);
		
		if (goods != null) {
			integralNumText.setText(goods.getPrice());
			// A sku count above zero enables buying: only this branch attaches the click listener,
			// so for zero or a negative count the text shows the no-goods string and tapping it
			// does nothing.
			if (goods.getSku() > 0) {
				submitImage.setImageResource(R.mipmap.ic_submit);
				exchangeText.setText(getString(R.string.exchange));
				exchangeText.setOnClickListener(new GoodsDetailBuyClickListener(this));
			} else {
				submitImage.setImageResource(R.mipmap.ic_exchange_9e9e9e);
				exchangeText.setText(getString(R.string.no_goods));
			}
			// The goods id is appended directly to the configured base, so base "B" and id 42 give
			// "B42".
			String url = AppContext.getInstance().getConfigParam("goodsDetailURL") + goods.getId();
			webView.loadUrl(url);
			webView.setWebViewClient(new GoodsDetailWebViewClient(this));
		}
	}
	
	@Override
	protected boolean isShowProgress() {
		return false;
	}
}
