/*
 * Final step of phone binding: the user sets a password for the phone number passed in through
 * newInstance. The header's right button hands the work to BindSetPassClickListener, which gets
 * this fragment. The outcome arrives as a BIND_PHONE event. Success shows a toast and closes every
 * BindPhoneManagerActivity on the activity stack. Failure logs the code and shows a toast.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.ActivityStack;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.view.activity.BaseActivity;
import com.sellatec.max.app.view.activity.BindPhoneManagerActivity;
import com.sellatec.max.app.view.ui.SignUpView;
import com.sellatec.max.app.view.ui.UserEventType;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.widget.HeaderLayout;
import com.sellatec.max.app.view.widget.LoadingDialog;

/**
 * 短信绑定 设置密码
 */
public class BindSetPassFragment extends BaseUserFragment implements SignUpView {

    LoadingDialog loadingDialog;
    EditText passwordEdit;
    String phone;

    /**
     * 返回新生成的fragment
     */
    public static BindSetPassFragment newInstance(String phoneNum) {
        // Keeping the number in the arguments bundle, rather than in a field, lets it survive when
        // the framework recreates the fragment.
        BindSetPassFragment fragment = new BindSetPassFragment();

        Bundle args = new Bundle();
        args.putString("phoneNum", phoneNum);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Expects the fragment to have been built by newInstance, so the arguments bundle exists;
        // the phone is read once, here.
        phone = args.getString("phoneNum");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_bind_setpassword, container, false);
    }

    @Override
    public UserQueryType getQueryType() {
        return UserQueryType.BIND_PHONE_PASSWORD_UI;
    }

    @Override
    protected void initHeader() {
        header.setTitle(R.string.bind_set_password);
        header.clearBackButton();

        header.addTextButtonRes(R.string.bind_text, nextClickListener, HeaderLayout.LeftOrRight.RIGHT);
    }

    private View.OnClickListener nextClickListener = new BindSetPassClickListener(this);

    @Override
    protected void initViews() {
        passwordEdit = (EditText) getView().findViewById(R.id.password_content);
    }


    private void finishBindActivities() {
        // Every BindPhoneManagerActivity on the stack is finished, not only the host, so the whole
        // bind flow closes at once.
        for (BaseActivity activity : ActivityStack.activities) {
            if (activity instanceof BindPhoneManagerActivity) {
                activity.finish();
            }
        }
    }

    @Override
    public void showEvent(UserEventType type, int code) {
        // Any loading dialog is dismissed first, whatever the event type.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (type == UserEventType.BIND_PHONE) {
            // Only -100 counts as success; events of any other type are ignored.
            if (code == -100) {
                DialogUtils.showToast(getActivity(), R.string.bind_success);
                finishBindActivities();
            } else {
                // The log line is the bind_failed text, a colon, then the code; for example, code
                // 500 gives "<bind_failed>:500".
                LogUtils.logError(getString(R.string.bind_failed) + ":" + String.valueOf(code));
                DialogUtils.showToast(getActivity(), R.string.bind_failed);
            }
        }

    }

}
