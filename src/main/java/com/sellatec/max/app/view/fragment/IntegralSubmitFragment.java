/*
 * A screen for redeeming points on one Goods passed in through newInstance. initViews wires up a
 * counter whose value lives in count, a total that updateTotal recomputes, and a submit button;
 * the increment, decrement and submit listeners reach back into count, countText, loadingDialog
 * and getSubmitInfo. getSubmitInfo builds the request parameters from the goods, the count and
 * three text fields. The outcome arrives through the IntegralView methods, each of which opens a
 * dialog.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.entity.Integral;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.IntegralView;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Exchanges points for goods: a count, the points it costs, and where to send the goods. The
 * answer of the exchange comes back in showIntegral or showResultMessage.
 */
public class IntegralSubmitFragment extends BaseUserFragment implements IntegralView {

    /**
     * Parameter names of the exchange, in the order of the fields that fill them.
     */
    private static final String[] FIELD_KEYS = {"name", "phone", "addr"};
    /**
     * Must keep the same length and order as FIELD_KEYS, since index i of one pairs with index i
     * of the other.
     */
    private static final int[] FIELD_IDS = {R.id.edit_recipient, R.id.edit_phone, R.id.edit_address};

    /**
     * Package-private so the counter listeners can change it; it starts at 1, not 0.
     */
    int count = 1;
    LoadingDialog loadingDialog;
    TextView countText;
    private TextView totalText;
    private Goods goods;

    public static IntegralSubmitFragment newInstance(Goods goods) {
        IntegralSubmitFragment fragment = new IntegralSubmitFragment();
        Bundle args = new Bundle();
        args.putSerializable("goods", goods);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The goods must come from newInstance's arguments; creating the fragment any other way
        // leaves getArguments null.
        goods = (Goods) getArguments().getSerializable("goods");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_integral_submit, container, false);
    }

    @Override
    public UserQueryType getQueryType() {
        return UserQueryType.INTEGRAL_SUBMIT_UI;
    }

    @Override
    protected boolean isShowProgress() {
        return false;
    }

    @Override
    protected void initHeader() {
        // Needs goods, so it must run after onCreate.
        actionBarHelper.setTitle(goods.getName());
        actionBarHelper.showBackButton();
    }

    @Override
    protected void initViews() {
        countText = (TextView) ViewFinder.findView(getView(), R.id.tv_num);
        totalText = (TextView) ViewFinder.findView(getView(), R.id.tv_total);
        ((TextView) ViewFinder.findView(getView(), R.id.tv_integral_num)).setText(goods.getPrice());
        countText.setText("" + count);
        ViewFinder.findView(getView(), R.id.btn_reduce).setOnClickListener(new IntegralDecrementListener(this));
        ViewFinder.findView(getView(), R.id.btn_add).setOnClickListener(new IntegralIncrementListener(this));
        ViewFinder.findView(getView(), R.id.btn_submit).setOnClickListener(new IntegralSubmitPickListener(this));
        // Fills in the total once for the starting count of 1.
        updateTotal();
    }

    /**
     * The goods' price is in points, so the total is the price times the count.
     */
    final void updateTotal() {
        // The price string must parse as an int, or NumberFormatException is thrown; with price
        // "50" and count 3, the total shown is 150.
        totalText.setText(getString(R.string.integral_submit_total, count * Integer.parseInt(goods.getPrice())));
    }

    /**
     * The exchange's parameters, or null after a toast when a field is left empty.
     */
    final Map<String, Object> getSubmitInfo() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", goods.getId());
        params.put("quantity", count);
        // Checks the fields in FIELD_IDS order and stops at the first empty one: if the phone is
        // empty, the toast names the phone field's hint and null is returned, dropping the
        // recipient already added.
        for (int i = 0; i < FIELD_IDS.length; i++) {
            EditText field = (EditText) ViewFinder.findView(getView(), FIELD_IDS[i]);
            // The text is trimmed first, so a field holding only spaces counts as empty; the
            // stored value is trimmed too.
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                DialogUtils.showToast(context, getString(R.string.integral_submit_empty, field.getHint()));
                return null;
            }
            params.put(FIELD_KEYS[i], field.getText().toString().trim());
        }
        return params;
    }

    /**
     * Closes the loading dialog, which is still up under the answer's dialog, before the activity
     * finishes.
     */
    final void prepareFinish() {
        // loadingDialog must have been set before this runs, or this throws NullPointerException.
        loadingDialog.dismiss();
    }

    @Override
    public void showIntegral(Integral item) {
        // The success message reports the points left after the exchange, and its button exits
        // through IntegralSubmitExitListener.
        DialogUtils.showConfirmDialog(context, "", getString(R.string.integral_submit_success, item.getCurrentPoints()),
                new IntegralSubmitExitListener(this));
    }

    /**
     * A refused exchange (for one, too few points) offers the earn-points screen.
     */
    @Override
    public void showResultMessage(int code, String message) {
        // The code is not read: every refusal gets the same two choices, earn points or cancel,
        // with the given message as the text.
        DialogUtils.showCustomDialog(context, "", message, getString(R.string.earn_points),
                new IntegralSubmitConfirmListener(this), getString(R.string.cancel), new IntegralSubmitExitListener(this));
    }
}
