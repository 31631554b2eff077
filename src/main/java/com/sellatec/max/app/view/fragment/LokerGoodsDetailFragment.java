/*
 * Displays one goods item passed in as a serialized argument. onCreate reads the item, then
 * initViews fills in the price and picks a buyable or sold-out state from the sku count. It also
 * loads a detail web page whose address is a config base value followed by the goods id. In the
 * buyable state the exchange text gets a listener built around this fragment. buy() has package
 * visibility, so classes in this package can reach it, and it opens order submission only when the
 * WeChat client is installed.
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
import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.LokerQueryType;
import com.sellatec.max.app.view.widget.LoadingDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LokerGoodsDetailFragment extends BaseLokerFragment {

    /**
     * Stays null when the fragment was created without arguments; initViews then leaves every view
     * unfilled and loads no page.
     */
    private LokerGoods goods;

    private TextView priceText;
    private TextView exchangeText;
    private ImageView submitImage;
    private WebView webView;

    @Override
    protected boolean isShowProgress() {
        return false;
    }

    /**
     * The "lokerGoods" key written here must match the key onCreate reads back, or goods stays
     * null.
     */
    public static LokerGoodsDetailFragment newInstance(LokerGoods lokerGoods) {
        LokerGoodsDetailFragment fragment = new LokerGoodsDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("lokerGoods", lokerGoods);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goods = (LokerGoods) getArguments().getSerializable("lokerGoods");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_loker_goods_detail, container, false);
    }

    @Override
    public LokerQueryType getQueryType() {
        return LokerQueryType.LOKER_GOODS_DETAIL;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.mall_goods_detail);
        actionBarHelper.showBackButton();
    }

    @Override
    protected void initViews() {
        super.initViews();

        priceText = (TextView) ViewFinder.findView(getView(), R.id.tv_integral_num);
        exchangeText = (TextView) ViewFinder.findView(getView(), R.id.tv_exchange);
        submitImage = (ImageView) ViewFinder.findView(getView(), R.id.iv_submit);
        webView = (WebView) ViewFinder.findView(getView(), R.id.webView);
        if (goods != null) {
            priceText.setText(goods.getPrice());
            // A sku above zero means stock is left: it shows the buy icon and text and attaches
            // the click listener. Zero or a negative sku shows the grey icon and the no-goods text
            // with no listener, so the text cannot start a purchase.
            if (goods.getSku() > 0) {
                submitImage.setImageResource(R.mipmap.ic_submit);
                exchangeText.setText(getString(R.string.mall_order_buy));
                exchangeText.setOnClickListener(new LokerGoodsDetailRefreshListener(this));
            } else {
                submitImage.setImageResource(R.mipmap.ic_exchange_9e9e9e);
                exchangeText.setText(getString(R.string.no_goods));
            }
            // The id is appended directly with no separator, so the config value must end exactly
            // where the id belongs; a missing config value would put its string form in front of
            // the id.
            webView.loadUrl(AppContext.getInstance().getConfigParam("goodsDetailShopURL") + goods.getId());
            LoadingDialog loadingDialog = new LoadingDialog(context);
            webView.setWebViewClient(new GoodsDetailWebViewClient2(this, loadingDialog));
        }

    }

    final void buy() {
        // A null app id is enough here because the API object is only used to ask whether the
        // client is installed.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);  // 检测微信客户端是否安装
        boolean isWXAppInstalled = api.isWXAppInstalled();
        if (isWXAppInstalled) {
            getNavigator().openOrderSubmit(goods);
        } else {
            // The toast tells the user that WeChat is not installed, so the item cannot be bought.
            DialogUtils.showToast(context, "对不起，您手机没有安装微信客户端，无法购买此商品");
        }
    }
}
