/*
 * Binds or unbinds QQ, WeChat and Weibo accounts with three switches. onResume loads the switch
 * states from the current account without firing listeners. A user toggle reaches
 * onCheckedChanged, which starts authorization through the host activity's SnsFactory when checked
 * and unbinds through AccountManager when unchecked. The host must be an ExternalAccountActivity.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.kyleduo.switchbutton.SwitchButton;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.sns.AuthCallback;
import com.sellatec.max.app.sns.SnsFactory;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.view.activity.ExternalAccountActivity;
import com.sellatec.max.app.view.ui.UserParamsView;
import com.sellatec.max.app.view.ui.UserQueryType;

import java.util.Map;

/**
 * 外部账号绑定控制层
 *
 */
public class ExternalAccountFragment extends BaseUserFragment implements CompoundButton.OnCheckedChangeListener, UserParamsView {

    private String userId;

    /**
     * Found in initViews and synced in refreshBindState, so initViews must run before the first
     * onResume.
     */
    private SwitchButton qqSwitch;
    private SwitchButton weixinSwitch;
    private SwitchButton weiboSwitch;

    /**
     * One callback instance, holding this fragment, serves the bind flow of every platform.
     */
    private AuthCallback authCallback = new ExternalAccountAuthCallback(this);

    public static ExternalAccountFragment newInstance(String userId) {
        ExternalAccountFragment fragment = new ExternalAccountFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The no-event setters update the switches without calling onCheckedChanged, so syncing from
     * the account does not start a bind or unbind.
     */
    final void refreshBindState() {

        Account myAccount = AccountManager.getCurrentAccount();
        qqSwitch.setCheckedImmediatelyNoEvent(myAccount.bindQQ());
        weixinSwitch.setCheckedImmediatelyNoEvent(myAccount.bindWeixin());
        weiboSwitch.setCheckedImmediatelyNoEvent(myAccount.bindWeibo());
    }

    private SnsFactory getSnsFactory() {
        // Casts the host activity, so this only works inside ExternalAccountActivity.
        return ((ExternalAccountActivity) getActivity()).getSnsFactory();
    }

    @Override
    public void showParams(Map<String, Object> params) {

    }

    @Override
    public UserQueryType getQueryType() {
        return UserQueryType.HOME_EXTERNAL_UI;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.home_external_title);
        actionBarHelper.showBackButton();
    }

    @Override
    protected void initViews() {
        qqSwitch = (SwitchButton) getView().findViewById(R.id.img_qq_power);
        weixinSwitch = (SwitchButton) getView().findViewById(R.id.img_weixin_power);
        weiboSwitch = (SwitchButton) getView().findViewById(R.id.img_weibo_power);
        qqSwitch.setOnCheckedChangeListener(this);
        weixinSwitch.setOnCheckedChangeListener(this);
        weiboSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SnsFactory.SnsType snsType = null;

        String msg = "即将跳转到第三方认证界面...";
        switch (buttonView.getId()) {
            case R.id.img_qq_power:
                snsType = SnsFactory.SnsType.QQ;
                msg = "即将跳转到QQ界面进行账号绑定...";
                break;
            case R.id.img_weixin_power:
                snsType = SnsFactory.SnsType.WEIXIN;
                msg = "即将跳转到微信界面进行账号绑定...";
                break;
            case R.id.img_weibo_power:
                snsType = SnsFactory.SnsType.WEIBO;
                msg = "即将跳转到新浪界面进行账号绑定...";
                break;
            default:
                break;
        }

        // An unknown view id leaves snsType null, so nothing happens.
        if (snsType != null) {
            if (isChecked) {
                getSnsFactory().authorizeBind(snsType, authCallback);
                DialogUtils.showToast(getActivity(), msg);
            } else {
                // The platform name sent to unbind is the enum name in lower case, for example
                // WEIXIN becomes "weixin".
                AccountManager.unbindSns(snsType.name().toLowerCase(), new ExternalAccountBindSaveCallback(this));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, as newInstance does.
        userId = getArguments().getString("userId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_external_account, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logError("onResume() ......");
        // Syncs the switches each time the fragment resumes, including after the authorization
        // screen closes.
        refreshBindState();
    }
}
