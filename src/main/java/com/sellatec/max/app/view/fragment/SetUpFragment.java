/*
 * Settings screen with rows for feedback, update checking, cache clearing, phone binding and
 * logout, plus a switch for notifications. Clicks go through onClick, which either navigates or
 * asks the presenter to act, and the presenter's answers come back through showCacheCleared and
 * showUpdate. onResume refreshes the phone-binding label from the current account each time the
 * screen returns. The notification switch starts from a stored preference and reports changes to a
 * listener built with this fragment.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.db.DBHelper;
import com.kyleduo.switchbutton.SwitchButton;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.UpdateInfo;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.PrefsUtils;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.UserCountView;
import com.sellatec.max.app.view.ui.UserQueryType;

public class SetUpFragment extends BaseUserFragment implements View.OnClickListener, UserCountView {

    private RelativeLayout updateLayout;
    private RelativeLayout cacheLayout;
    private RelativeLayout phoneBindLayout;
    private TextView phoneBindText;
    private SwitchButton notifySwitch;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the label reflects a number bound while another screen was
        // open; it relies on initViews having already set phoneBindText.
        if (TextUtils.isEmpty(AccountManager.getCurrentAccount().getMobilePhoneNumber())) {
            phoneBindText.setText(getString(R.string.bind_no));
        }else {
            phoneBindText.setText(getString(R.string.bind_yet));
        }
    }

    @Override
    public UserQueryType getQueryType() {
        return UserQueryType.HOME_SET_UP_UI;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.home_set_up);
        actionBarHelper.showBackButton();
    }

    @Override
    protected void initViews() {
        getView().findViewById(R.id.layout_idea).setOnClickListener(this);
        getView().findViewById(R.id.bt_logout).setOnClickListener(this);
        updateLayout = (RelativeLayout) getView().findViewById(R.id.layout_update);
        cacheLayout = (RelativeLayout) getView().findViewById(R.id.layout_cache);
        phoneBindLayout = (RelativeLayout) getView().findViewById(R.id.layout_phone_bind);
        phoneBindText = (TextView) getView().findViewById(R.id.tv_bind_text);
        updateLayout.setOnClickListener(this);
        cacheLayout.setOnClickListener(this);
        phoneBindLayout.setOnClickListener(this);

        // The value stored under "key_is_notify" is cast to Boolean, with true passed as the
        // fallback; a stored value of another type would fail this cast.
        boolean isNotify = (Boolean) PrefsUtils.getPref(context, "key_is_notify", true);
        notifySwitch = (SwitchButton) ViewFinder.findView(getView(), R.id.switchbtn_notify_receive);
        notifySwitch.setChecked(isNotify);
        notifySwitch.setOnCheckedChangeListener(new SetUpNotifySwitchListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_idea:
                getNavigator().openFeedBack();
                break;
            case R.id.bt_logout:

                // Logout closes the current user's database helper, has the presenter log out and
                // closes the chat client, then opens login. openLogin runs right after
                // closeWithCallback returns, not from inside the callback passed to it.
                DBHelper.getCurrentUserInstance().closeHelper();
                this.getPresenter().logout();

                ChatManager.getInstance().closeWithCallback(new SetUpImClientCallback(this));
                getNavigator().openLogin(false, true);
                break;
            case R.id.layout_update:
                // The toast appears at once; the result of the check arrives later through
                // showUpdate.
                this.getPresenter().checkUpdate();
                DialogUtils.showToast(context, "正在检查更新。。。");
                break;
            case R.id.layout_cache:
                this.getPresenter().clearCache();
                break;
            case R.id.layout_phone_bind:
                // A phone can be bound only while the account has none; otherwise the user gets a
                // toast instead of the binding screen.
                if (!TextUtils.isEmpty(AccountManager.getCurrentAccount().getMobilePhoneNumber())) {
                    DialogUtils.showToast(getActivity(), R.string.bind_can_not_again);
                }else {
                    getNavigator().openBindPhoneForCode();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_set_up, container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showCacheCleared(long size) {
        // The byte count goes only to the log; the toast text is fixed.
        LogUtils.logInfo("SetUp clearTotalSpace = " + size);
        String clearedSize = String.valueOf(Math.round(size / (1024 * 1024.0) * 100 / 100.0));
        DialogUtils.showToast(context, "清除缓存成功");
    }

    @Override
    public void showUpdate(UpdateInfo updateInfo) {
        // getUpdatedType is unboxed with intValue, so it must not be null. Only the none type is
        // handled here, and every other type falls through to the base class's showUpdate.
        if (updateInfo.getUpdatedType().intValue() == UpdateInfo.UPDATE_TYPE_NONE){
            DialogUtils.showToast(context, "当前已经是最新版本!");
        }else{
            super.showUpdate(updateInfo);
        }
    }
}
