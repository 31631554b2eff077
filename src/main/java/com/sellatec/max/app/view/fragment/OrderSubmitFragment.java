/*
 * Lets the user order one goods item, paying part of the price with points. The goods come from
 * the arguments, and getParams supplies their id as "goodsId". showAvailablePoint stores the
 * points data, shows a total that assumes the most usable points, and prefills the points field.
 * updateTotal redraws the quantity, points hint and total from availablePoint and the current
 * quantity. submitOrder uses buildOrderForm to validate the inputs, and on success asks for
 * confirmation before the confirm listener takes the form.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.entity.MallAvailablePoint;
import com.sellatec.max.app.entity.Order;
import com.sellatec.max.app.entity.OrderForm;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.MallPointView;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class OrderSubmitFragment extends BaseUserFragment implements
		MallPointView {

	/**
	 * Starts at 1; updateTotal, calcUsablePoints and buildOrderForm all scale the per-item points
	 * limit and the price by it.
	 */
	int quantity = 1;
	LokerGoods goods;

	private TextView numView;
	private TextView limitHintView;
	EditText integralEdit;
	private EditText recipientEdit;
	private EditText phoneEdit;
	private EditText addressEdit;
	private EditText remarkEdit;
	private TextView totalView;

	/**
	 * Attached to integralEdit in initViews, so any change to that field's text, including the one
	 * made by showAvailablePoint, reaches it.
	 */
	private TextWatcher integralWatcher = new MaxPointsWatcher(this);
	private View.OnClickListener reduceListener = new QuantityDecreaseListener(this);
	private View.OnClickListener addListener = new QuantityIncreaseListener(this);
	private View.OnClickListener submitListener = new OrderSubmitLoadListener(this);

	LoadingDialog loadingDialog;
	/**
	 * Null until showAvailablePoint runs; updateTotal, calcUsablePoints and buildOrderForm all
	 * read it.
	 */
	MallAvailablePoint availablePoint;

	public static OrderSubmitFragment newInstance(LokerGoods goods) {
		OrderSubmitFragment fragment = new OrderSubmitFragment();
		Bundle args = new Bundle();
		args.putSerializable("goods", goods);
		fragment.setArguments(args);
		return fragment;
	}

	final void updateTotal(MallAvailablePoint availablePoint,
			boolean inputChanged) {
		if (availablePoint == null) {
			throw new IllegalStateException("MallAvailablePoint is null");
		}

		int userPoints = availablePoint.getUserPoints();
		// The points limit is per item, so the cap grows with quantity. For example, a limit of
		// 100 and a quantity of 2 give 200.
		int pointsLimit = availablePoint.getPointsLimit() * quantity;
		int pointsToBeUsed = pointsLimit;
		if (pointsLimit > userPoints) {
			pointsToBeUsed = userPoints;
		}
		// Continuing the example with 150 user points, pointsToBeUsed is 150. With 0.01 per point
		// that gives maxPayWithPoint = 1.5, and with a price of "20" and quantity 2 the total is
		// 40 - 1.5 = 38.5.
		float maxPayWithPoint = 1.0f * pointsToBeUsed
				* availablePoint.getPointByBilling();
		float total;
		// When the points field was edited, the typed value replaces the maximum. Empty text
		// counts as 0, giving the full price.
		if (inputChanged) {
			int inputIntegral = 0;
			if (!TextUtils.isEmpty(integralEdit.getText().toString())) {
				inputIntegral = Integer.valueOf(integralEdit.getText()
						.toString());
			}
			float payWithIntegral = 1.0f * inputIntegral
					* availablePoint.getPointByBilling();
			total = ((Float.valueOf(goods.getPrice()) * quantity) - payWithIntegral);
		} else {
			total = ((Float.valueOf(goods.getPrice()) * quantity) - maxPayWithPoint);
		}

		// The hint always shows the maximum usable points and their money value, even when the
		// typed value differs.
		String hint = context.getResources().getString(
				R.string.mall_goods_point_limit_hint_fmt, userPoints,
				pointsToBeUsed,
				String.format("%.2f", maxPayWithPoint));

		numView.setText(String.valueOf(quantity));
		limitHintView.setText(hint);
		totalView.setText(String.format("%.2f", total));
	}

	// Points usable for this order: the per-item limit times quantity, capped by the user's points
	int calcUsablePoints(MallAvailablePoint availablePoint) {
		int usablePoint = 0;
		// The user points come from the field but the limit from the parameter; showAvailablePoint
		// passes the field, so both refer to the same object. The result matches pointsToBeUsed in
		// updateTotal.
		if (this.availablePoint.getUserPoints() >= availablePoint
				.getPointsLimit() * this.quantity) {
			usablePoint += availablePoint.getPointsLimit() * this.quantity;
		} else {
			usablePoint += availablePoint.getUserPoints();
		}
		return usablePoint;
	}

	final void submitOrder() {
		OrderForm orderForm = buildOrderForm();
		if (orderForm != null) {
			OrderSubmitConfirmListener p = new OrderSubmitConfirmListener(this, orderForm);
			OrderSubmitDismissListener n = new OrderSubmitDismissListener(this);
			// The confirmation text comes from the "shopOrderExpire" config parameter, with a
			// built-in prompt used when it is empty or missing.
			String prompt = AppContext.getInstance().getConfigParam(
					"shopOrderExpire");
			if (TextUtils.isEmpty(prompt)) {
				prompt = "下单之后将扣除相应积分，请于60分钟内完成支付，否则将自动取消订单";
			}
			// Nothing is sent here; the confirm listener receives the already checked form.
			DialogUtils.showTwoButtonDialog(context, "提交订单确认", prompt, p, n);
		}
	}

	/**
	 * Checks run in a fixed order: recipient, phone present, phone format, address, then points.
	 * The first failure shows a toast and returns null, and later fields are not checked.
	 */
	private OrderForm buildOrderForm() {
		OrderForm orderForm = new OrderForm();
		orderForm.setGoodsId(this.goods.getId());
		orderForm.setQuantity(this.quantity);
		String recipient = recipientEdit.getText().toString();
		if (TextUtils.isEmpty(recipient)) {
			DialogUtils.showToast(getActivity(), getString(
					R.string.integral_submit_empty,
					getString(R.string.integral_submit_recipient_hint)));
			return null;
		}
		orderForm.setName(recipient);
		String phone = phoneEdit.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			DialogUtils.showToast(getActivity(), getString(
					R.string.integral_submit_empty,
					getString(R.string.integral_submit_phone_hint)));
			return null;
		}
		if (!ImageUtils.isMobileNumber(phone)) {
			DialogUtils.showToast(getActivity(), "请输入正确的手机号码");
			return null;
		}
		orderForm.setPhone(phone);
		String addr = addressEdit.getText().toString();
		if (TextUtils.isEmpty(addr)) {
			DialogUtils.showToast(getActivity(), getString(
					R.string.integral_submit_empty,
					getString(R.string.integral_submit_address_hint)));
			return null;
		}
		orderForm.setAddr(addr);

		String userRemark = remarkEdit.getText().toString();
		// The remark is optional and stays unset when empty.
		if (!TextUtils.isEmpty(userRemark)) {
			orderForm.setUserRemark(userRemark);
		}

		String inputIntegral = integralEdit.getText().toString();
		if (!TextUtils.isEmpty(inputIntegral)) {
			try {
				int inputValue = Integer.valueOf(inputIntegral);
				// Both bounds are checked separately. For example, with 150 user points, a
				// per-item limit of 100 and quantity 2, an input of 180 fails the first check.
				// With 300 user points, 180 passes both and 250 fails the second.
				if (inputValue > availablePoint.getUserPoints()) {
					DialogUtils.showToast(context, "您的可用积分不足");
					return null;
				}
				if (inputValue > availablePoint.getPointsLimit()
						* this.quantity) {
					DialogUtils.showToast(context, "您输入积分超过了该商品的最大兑换值");
					return null;
				}
				orderForm.setCostPoints(inputValue);
			} catch (NumberFormatException e) {
				DialogUtils.showToast(context, "请输入正确积分值");
				return null;
			}
		}
		// When the points field is empty, costPoints is left unset.
		return orderForm;
	}

	@Override
	public void showAvailablePoint(MallAvailablePoint availablePoint) {
		if (isProgressShowing()) {
			hideProgress();
		}
		// Stored before the next calls because calcUsablePoints reads the field.
		this.availablePoint = availablePoint;
		// Passing false makes the first total assume the maximum usable points, matching the value
		// put in the field next.
		updateTotal(availablePoint, false);
		integralEdit.setText(String
				.valueOf(calcUsablePoints(this.availablePoint)));
	}

	@Override
	public void showOrderResult(Order order) {
		// The new order's id is passed to the detail screen, which loads it again.
		if (loadingDialog != null ) {
			loadingDialog.dismiss();
		}
		getNavigator().openOrderDetail(order.getOrderId());
	}

	@Override
	public void showNotice(String message) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		DialogUtils.showToast(getActivity(), message);
	}

	@Override
	public UserQueryType getQueryType() {
		return UserQueryType.ORDER_SUBMIT;
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(goods.getName());
		actionBarHelper.showBackButton();
	}

	@Override
	protected void initViews() {
		numView = (TextView) ViewFinder.findView(getView(), R.id.tv_num);
		integralEdit = (EditText) ViewFinder.findView(getView(),
				R.id.edit_integral);
		limitHintView = (TextView) ViewFinder.findView(getView(),
				R.id.tv_goods_integral_limit);
		recipientEdit = (EditText) ViewFinder.findView(getView(),
				R.id.edit_recipient);
		phoneEdit = (EditText) ViewFinder.findView(getView(), R.id.edit_phone);
		addressEdit = (EditText) ViewFinder
				.findView(getView(), R.id.edit_address);
		remarkEdit = (EditText) ViewFinder.findView(getView(), R.id.edit_remark);
		totalView = (TextView) ViewFinder.findView(getView(), R.id.tv_total);

		numView.setText(String.valueOf(quantity));
		// Phone and address are prefilled from the current account when present; the recipient
		// field gets the focus.
		String userPhone = AccountManager.getCurrentAccount().getPhone();
		if (!TextUtils.isEmpty(userPhone)) {
			phoneEdit.setText(userPhone);
		}
		String userAddress = AccountManager.getCurrentAccount().getAddress();
		if (!TextUtils.isEmpty(userAddress)) {
			addressEdit.setText(userAddress);
		}
		String userRemark = goods.getUserRemark();
		if (!TextUtils.isEmpty(userRemark)) {
			// The goods remark is used only as a hint, so it is never submitted unless the user
			// types text.
			remarkEdit.setHint(userRemark);
		}
		recipientEdit.requestFocus();
		integralEdit.addTextChangedListener(integralWatcher);
		ViewFinder.findView(getView(), R.id.btn_reduce).setOnClickListener(
				reduceListener);
		ViewFinder.findView(getView(), R.id.btn_add).setOnClickListener(
				addListener);
		ViewFinder.findView(getView(), R.id.btn_submit).setOnClickListener(
				submitListener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Without arguments, goods stays null, and initHeader and getParams dereference it.
			goods = (LokerGoods) getArguments().getSerializable("goods");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_order_submit,
				container, false);
	}

	@Override
	public Map<String, Object> getParams() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("goodsId", goods.getId());
		return params;
	}

}
