/*
 * Lets the user enter a friend's invite code to earn points, and shows the user's own code.
 * LokerCodeSubmitListener sends the entered code. The answer arrives in showReturnResult, and a
 * failure in showError. Both dismiss loadingDialog, then either open a full-screen popup or show a
 * tip that a posted runnable hides three seconds later. showTip attaches the submit listener
 * again, so any answer or error leaves the user able to send another code.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.ReturnResult;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.LokerQueryType;
import com.sellatec.max.app.view.ui.LokerResultView;
import com.sellatec.max.app.view.widget.LoadingDialog;

/**
 * Earns points with a friend's invite code, and shows the user's own code with a way to share it.
 * LokerCodeSubmitListener checks the code and sends it; the answer comes back in showReturnResult.
 */
public class LokerEarnIntegralFragment extends BaseLokerFragment implements LokerResultView {

    TextView tipText;
    String code;
    LoadingDialog loadingDialog;
    PopupWindow popupWindow;
    EditText codeInput;
    View submitButton;

    /**
     * A single instance, attached in initViews and attached again by every showTip.
     */
    private View.OnClickListener submitListener = new LokerCodeSubmitListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loker_earn_integral, container, false);
    }

    @Override
    public LokerQueryType getQueryType() {
        return LokerQueryType.EARN_INTEGRAL_UI;
    }

    @Override
    protected boolean isShowProgress() {
        return false;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.earn_points);
        actionBarHelper.showBackButton();
    }

    @Override
    protected void initViews() {
        tipText = (TextView) ViewFinder.findView(getView(), R.id.tv_tip);
        codeInput = (EditText) ViewFinder.findView(getView(), R.id.et_code);
        submitButton = ViewFinder.findView(getView(), R.id.btn_submit);
        submitButton.setOnClickListener(submitListener);
        // The user's own invite code is the Loker ID.
        String myCode = String.valueOf(AccountManager.getCurrentAccount().getMyId());
        TextView myCodeText = (TextView) ViewFinder.findView(getView(), R.id.tv_loker_id);
        myCodeText.setText(getString(R.string.loker_my_invite_code, myCode));
        // The listener gets the same code string that the text shows.
        myCodeText.setOnClickListener(new LokerEarnCodeClickListener(this, myCode));
        ViewFinder.findView(getView(), R.id.btn_share).setOnClickListener(new LokerEarnSubmitListener(this));
    }

    /**
     * Code 0 means the points were added: a popup offers the points page. Any other code shows the
     * answer in the tip and lets the user send another code.
     */
    @Override
    public void showReturnResult(ReturnResult result) {
        loadingDialog.dismiss();
        if (result.getRetCode() == 0) {
            // Inflated with no parent, so the popup root's own layout params are dropped, and the
            // window size set below applies instead.
            View popupView = LayoutInflater.from(context).inflate(R.layout.fragment_loker_earn_integral_popup, null);
            ((TextView) popupView.findViewById(R.id.popupwindow_text)).setText(result.getRes());
            popupView.findViewById(R.id.btn_confirm).setOnClickListener(new LokerEarnConfirmListener(this));
            popupView.findViewById(R.id.btn_cancel).setOnClickListener(new LokerEarnDismissListener(this));
            // Fills the screen; focusable true lets the popup take touches and the back key.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            // Anchored to the fragment's root view, centred, with no offset.
            popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        } else {
            showTip(result.getRes(), new LokerEarnWarnHideRunnable(this));
        }
    }

    @Override
    public void showError(ApiException e) {
        // Guarded with a null check, unlike showReturnResult.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        showTip(getErrorMessage(e), new LokerEarnTipHideRunnable(this));
    }

    private void showTip(String message, Runnable hide) {
        // Attaches submitListener again, so the user can try another code after this answer.
        submitButton.setOnClickListener(submitListener);
        tipText.setText(message);
        tipText.setBackgroundColor(getResources().getColor(R.color.base_fff796));
        tipText.setVisibility(View.VISIBLE);
        // The Handler posts on the calling thread; for example, a tip shown at second 10 gets its
        // hide runnable at second 13.
        new Handler().postDelayed(hide, 3000L);
    }
}
