/*
 * Collects a new password and asks the presenter to reset it, using an SMS code passed in when the
 * fragment is created, then reacts to the result event. newInstance puts the code into the
 * arguments, onCreate copies it into smsCode, and the finish button sends the request while a
 * loading dialog shows. showEvent closes the dialog and picks a message or a navigation for the
 * result code.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sellatec.max.app.R;
import com.sellatec.max.app.view.ui.PasswordEventView;
import com.sellatec.max.app.view.ui.UserEventType;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.widget.LoadingDialog;

public class SetNewPasswordFragment extends BaseUserFragment  implements View.OnClickListener,PasswordEventView{

    private String smsCode;
    private EditText passwordEditText;
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset_password_newpass, container, false);
    }

    /**
     * Creating the fragment through this method is required: onCreate reads the "smsCode"
     * argument, and getArguments() returns null if the fragment was made with the bare
     * constructor.
     */
    public static SetNewPasswordFragment newInstance(String smsCode){
        SetNewPasswordFragment setNewPasswordFragment = new SetNewPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("smsCode", smsCode);
        setNewPasswordFragment.setArguments(bundle);
        return setNewPasswordFragment;
    }


    @Override
    public void showEvent(UserEventType eventType, int result) {
        // The dialog is dismissed for every event type, before the type is checked.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (eventType == UserEventType.RESET_NEW_PASSWORD){
            // Result -100 goes straight to the login screen with no toast. Codes 0 and 603 show
            // the same message resource, 1 shows its own, and any other code shows the generic
            // failure message.
            if (result == -100){
                this.getNavigator().openLogin(false, true);
            }else if(result == 0){
                com.sellatec.max.app.util.DialogUtils.showToast(getActivity(), R.string.local_603_msg);
            }else if(result == 1){
                com.sellatec.max.app.util.DialogUtils.showToast(getActivity(), R.string.local_1_msg);
            }else if (result == 603){
                com.sellatec.max.app.util.DialogUtils.showToast(getActivity(), R.string.local_603_msg);
            }else {
                com.sellatec.max.app.util.DialogUtils.showToast(getActivity(), R.string.reset_password_failed);
            }
        }
    }

    @Override
    public UserQueryType getQueryType() {
        return UserQueryType.SET_NEW_PASSWORD_UI;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.get_password);
        actionBarHelper.showBackButton();
    }

    @Override
    protected void initViews() {
        getView().findViewById(R.id.button_resetPassword_finish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.button_resetPassword_finish:
                passwordEditText = (EditText) getView().findViewById(R.id.new_password_text);
                String password = passwordEditText.getText().toString();
                // An empty password only shows a toast and sends nothing.
                if (password == null || password.equals("")) {
                    com.sellatec.max.app.util.DialogUtils.showToast(getActivity(), R.string.password_can_not_null);
                } else {
                    // The dialog is created once, on first use, and reused on later clicks.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(context);
                    }
                    getPresenter().resetPassword(smsCode, password);
                    loadingDialog.show();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        smsCode = getArguments().getString("smsCode");
    }
}
