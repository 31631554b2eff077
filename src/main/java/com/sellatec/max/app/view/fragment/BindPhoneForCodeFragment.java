/*
 * First step of binding a phone: the user enters a phone number and an SMS code. The code button
 * requests a code, and the header's right button submits. Both handlers live in separate listener
 * classes that receive this fragment and work on its package-private fields. Results come back
 * through showEvent, keyed by event type. A successful send starts a 60-second countdown on the
 * button, and a failed send resets it. A successful code check calls submitPhone, which validates
 * the number and navigates on with it.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.ui.RegisterView;
import com.sellatec.max.app.view.ui.UserEventType;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.widget.HeaderLayout;
import com.sellatec.max.app.view.widget.LoadingDialog;

/**
 * 绑定手机
 * 包括获取验证码过程和提交输入的手机号过程
 */
public class BindPhoneForCodeFragment extends BaseUserFragment implements RegisterView {
    EditText phoneEdit;
    EditText codeEdit;
    TextView codeButton;
    /**
     * Null until the first successful send; the failure branch checks for that.
     */
    private CountDownButtonTimer timer;
    LoadingDialog loadingDialog;

    @Override
    public void showEvent(UserEventType type, int code) {
        // Any pending loading dialog is dismissed on every event before the event is handled.
        if (loadingDialog != null) loadingDialog.dismiss();

        if (type == UserEventType.GET_CHECK_CODE) {
            // -100 is the success code for every event type handled in this file.
            if (code == -100) {
                DialogUtils.showToast(getActivity(), R.string.sms_code_has_send);
                // 60 * 1000 ms in total, ticking every 1000 ms, gives sixty one-second steps.
                timer = new CountDownButtonTimer(this, 60 * 1000L, 1 * 1000L);
                timer.start();
                // The button is greyed while the countdown runs.
                codeButton.setBackgroundColor(getResources().getColor(R.color.base_gray_hint));
            } else {
                // Code 1 gets its own hard-coded message; every other failure gets the generic
                // send-failed string.
                if (code == 1) {
                    DialogUtils.showToast(getActivity(), "短信发送太多或太过频繁");
                }else{
                    DialogUtils.showToast(getActivity(), R.string.sms_code_send_failed);
                }
                codeButton.setBackgroundColor(getResources().getColor(R.color.base_color));
                if (timer != null) {
                    // onFinish is called explicitly after cancel so the timer's end handling runs
                    // at once. The next lines then restore the button's label and clickability, so
                    // the user can request again.
                    timer.cancel();
                    timer.onFinish();
                }
                codeButton.setText(R.string.register_check_code);
                codeButton.setClickable(true);
            }
        } else if (type == UserEventType.VERIFY_CHECK_CODE) {
            // Only -100 proceeds to submitPhone; codes 0, 1 and 603 have their own messages, and
            // anything else shows verify_failed.
            if (code == -100) {
                submitPhone();
            } else if (code == 0) {
                DialogUtils.showToast(context, R.string.local_0_msg);
            } else if (code == 1) {
                DialogUtils.showToast(context, R.string.local_1_msg);
            } else if (code == 603) {
                DialogUtils.showToast(getActivity(), R.string.local_603_msg);
            } else {
                DialogUtils.showToast(getActivity(), R.string.verify_failed);
            }
        } else if (type == UserEventType.IF_HAD_CURRENT_PHONE) {
            // Code 1 shows the phone_has_in message; every other code shows local_34_msg.
            if (code == 1) {
                DialogUtils.showToast(getActivity(), getString(R.string.phone_has_in));
            } else {
                DialogUtils.showToast(getActivity(), R.string.local_34_msg);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_bind_phone, container, false);
    }

    @Override
    public UserQueryType getQueryType() {
        return UserQueryType.BIND_PHONE_UI;
    }

    @Override
    protected void initHeader() {
        header.setTitle(R.string.bind_title);
        header.clearBackButton();

        // The submit button sits on the right of the header; its listener is created with the
        // fragment.
        header.addTextButtonRes(R.string.bind_next, nextClickListener, HeaderLayout.LeftOrRight.RIGHT);
    }

    private View.OnClickListener nextClickListener = new BindPhoneSubmitListener(this);

    @Override
    protected void initViews() {

        // getView is non-null here, because initViews runs from onActivityCreated, after
        // onCreateView.
        phoneEdit = (EditText) getView().findViewById(R.id.et_phone);
        codeEdit = (EditText) getView().findViewById(R.id.et_check_code);
        codeButton = (TextView) getView().findViewById(R.id.tv_get_check_code);
        codeButton.setOnClickListener(codeClickListener);
    }

    private View.OnClickListener codeClickListener = new BindPhoneSendCodeClickListener(this);

    String phone;

    public void submitPhone() {

        // An invalid number only shows a toast and leaves the user on this screen.
        boolean isPhone = ImageUtils.isMobileNumber(phone);

        if (!isPhone) {
            DialogUtils.showToast(getActivity(), R.string.phone_number_error);
        } else {
            // Only a number that passes the mobile-number check reaches the navigator.
            getNavigator().openBindPhone(phone);
        }
    }
}
