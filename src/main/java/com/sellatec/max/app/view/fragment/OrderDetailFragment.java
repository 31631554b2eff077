/*
 * Shows one order and lets the user pay for it through WeChat or cancel it. newInstance stores the
 * order id in the arguments, onCreate reads it back, and getParams returns it as the "orderId"
 * parameter. When an order arrives, showOrder fills the text views and keeps WeChat prepay data if
 * the order has a prepay id. It also shows the pay and cancel controls only for statuses 0 and 1.
 * showPrePay starts the WeChat payment, and showOrderCancelled closes the hosting activity after a
 * toast.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Order;
import com.sellatec.max.app.entity.WXPrePay;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.PayRequestBuilder;
import com.sellatec.max.app.view.ui.OrderSubmitView;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.widget.HeaderLayout;
import com.sellatec.max.app.view.widget.LoadingDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailFragment extends BaseUserFragment implements
		OrderSubmitView {

	/**
	 * Package-visible; holds the last order passed to showOrder and is null until then.
	 */
	Order order;
	/**
	 * WeChat prepay data, set by showOrder when the order has a prepay id, or replaced by
	 * showPrePay.
	 */
	WXPrePay prePay;
	private TextView tvOrderId;
	private TextView tvGoodsName;
	private TextView tvBuyNum;
	private TextView tvUseIntegral;
	private TextView tvRecvName;
	private TextView tvRecvAddr;
	private TextView tvRecvPhone;
	private TextView tvGoodsRemark;
	private TextView tvOrderTotal;
	private TextView tvOrderStatusDesc;

	private Button payButton;
	private View headerRightView;

	private String orderId;
	LoadingDialog loadingDialog;
	/**
	 * Created on the first payment attempt and reused by later ones.
	 */
	private IWXAPI wxApi;

	public static OrderDetailFragment newInstance(String orderId) {
		OrderDetailFragment fragment = new OrderDetailFragment();
		Bundle args = new Bundle();
		args.putString("orderId", orderId);
		fragment.setArguments(args);
		return fragment;
	}

	void launchWeChatPay(WXPrePay prePay) {
		// The API is registered only once, with the app id of the first prepay passed in; later
		// calls keep that registration whatever app id they carry.
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(getActivity(), null);
			wxApi.registerApp(prePay.getAppId());
		}
		// Without the WeChat client installed, only a toast is shown and no pay request is sent.
		if (!wxApi.isWXAppInstalled()) {
			DialogUtils.showToast(context, "对不起，您手机没有安装微信客户端，无法支付此订单");
		} else {
			PayReq request = PayRequestBuilder.createPayReq(prePay);
			wxApi.sendReq(request);
		}
	}

	// Shows only the last six characters of the order id
	private String maskOrderId(String rawOrderId) {
		// Expects at least six characters, because a shorter id gives substring a negative start
		// and it throws StringIndexOutOfBoundsException. For example, "ORD00012345" becomes
		// "******012345".
		return "******" + rawOrderId.substring(rawOrderId.length() - 6);
	}

	final void confirmCancelOrder() {
		DialogUtils.showTwoButtonDialog(context, "取消订单",
				"确定要否取消订单吗？", new OrderCancelConfirmListener(this),
				new OrderCancelDismissListener(this));
	}

	@Override
	public void showError(ApiException exception) {
		super.showError(exception);
		// The loading dialog may still be null if nothing opened it, so it is checked before
		// dismissing.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void showOrder(Order order) {
		if (isProgressShowing()) {
			hideProgress();
		}
		this.order = order;
		// Without a prepay id, prePay keeps its earlier value, which may be null.
		if (!TextUtils.isEmpty(this.order.getPrepayId())) {
			prePay = new WXPrePay();
			prePay.setAppId(this.order.getAppId());
			prePay.setMchId(this.order.getMchId());
			prePay.setPrepayId(this.order.getPrepayId());
		}

		// The full id is never put on screen, only the masked form.
		String orderId = maskOrderId(order.getOrderId());
		tvOrderId.setText(orderId);
		tvGoodsName.setText(order.getGoodsName());
		tvBuyNum.setText(String.valueOf(order.getQuantity()));
		tvOrderTotal.setText(String.valueOf(order.getAmount()));
		tvUseIntegral.setText(String.valueOf(order.getCostPoints()));
		tvRecvName.setText(order.getName());
		tvRecvAddr.setText(order.getAddr());
		tvRecvPhone.setText(order.getPhone());
		tvGoodsRemark.setText(order.getUserRemark());
		tvOrderStatusDesc.setText(order.getStatusDesc());
		int status = order.getStatus();
		// Only orders with status 0 or 1 can still be paid or cancelled
		if (status == 0 || status == 1) {
			payButton.setBackgroundResource(R.mipmap.ic_submit);
			payButton.setVisibility(View.VISIBLE);
			// headerRightView is the cancel text button added in initHeader, so pay and cancel are
			// shown or hidden together.
			headerRightView.setVisibility(View.VISIBLE);
		} else {
			payButton.setVisibility(View.INVISIBLE);
			headerRightView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void showPrePay(WXPrePay prePay) {
		this.prePay = prePay;
		// The stored prepay is passed on, so a later payment attempt can reuse it.
		launchWeChatPay(this.prePay);
	}

	@Override
	public void showOrderCancelled(String orderId) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		DialogUtils.showToast(context, "订单取消成功");
		// A successful cancel leaves this screen entirely rather than reloading the order.
		getActivity().finish();
	}

	@Override
	public UserQueryType getQueryType() {
		return UserQueryType.ORDER_DETAIL;
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.mall_order_detail_title);
		header.setBackButton(new OrderDetailReloadListener(this));
		headerRightView = header.addTextButton("取消订单",
				new OrderDetailShareListener(this),
				HeaderLayout.LeftOrRight.RIGHT);
		// Stays hidden until showOrder sees a payable status.
		headerRightView.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void initViews() {
		super.initViews();
		tvOrderId = (TextView) getView().findViewById(R.id.tv_order_id);
		tvGoodsName = (TextView) getView().findViewById(R.id.tv_goods_name);
		tvBuyNum = (TextView) getView().findViewById(R.id.tv_buy_num);
		tvUseIntegral = (TextView) getView().findViewById(R.id.tv_use_integral);
		tvRecvName = (TextView) getView().findViewById(R.id.tv_recv_name);
		tvRecvAddr = (TextView) getView().findViewById(R.id.tv_recv_addr);
		tvRecvPhone = (TextView) getView().findViewById(R.id.tv_recv_phone);
		tvGoodsRemark = (TextView) getView().findViewById(R.id.tv_goods_remark);
		tvOrderTotal = (TextView) getView().findViewById(R.id.tv_order_total);
		tvOrderStatusDesc = (TextView) getView().findViewById(
				R.id.tv_order_status_desc);

		payButton = (Button) getView().findViewById(R.id.btn_order_pay);
		payButton.setOnClickListener(new OrderDetailPayListener(this));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, orderId stays null and getParams puts a null value under "orderId".
		if (getArguments() != null) {
			orderId = getArguments().getString("orderId");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_order_detail,
				container, false);
	}

	@Override
	public Map<String, Object> getParams() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orderId", orderId);
		return params;
	}
}
