/*
 * Lists share channels for an invite code and builds the content to share. initViews creates the
 * SnsFactory and adds one row per channel. Every row shares a single click listener, which can
 * tell rows apart by view id. buildShareObject reads the invite template from app config and
 * appends the current account id to its URL.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.ConfigInvite;
import com.sellatec.max.app.sns.ShareCallback;
import com.sellatec.max.app.sns.ShareObject;
import com.sellatec.max.app.sns.SnsFactory;
import com.sellatec.max.app.sns.SnsFactory.SnsType;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.LokerMainView;
import com.sellatec.max.app.view.ui.LokerQueryType;

public class ShareInviteCodeFragment extends BaseLokerFragment implements LokerMainView {

    private LinearLayout channelContainer;
    /**
     * channelIcons and channelNames are parallel arrays: index i in one goes with index i in the
     * other, so both need the same length and order.
     */
    private int[] channelIcons = new int[]{
            R.mipmap.ic_contact, R.mipmap.ic_weixin, R.mipmap.ic_qq
    };
    private int[] channelNames = new int[]{
            R.string.friend_add_channel_contact, R.string.loker_invite_weixin_friends, R.string.loker_invite_qq_friends
    };

    /**
     * Both objects are built with this fragment when it is constructed, while snsFactory stays
     * null until initViews runs.
     */
    private View.OnClickListener channelClickListener = new ShareInviteCodeClickListener(this);
    ShareCallback shareCallback = new ShareInviteCodeCallback(this);

    SnsFactory snsFactory;
    SnsType snsType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loker_share_invite_code, container, false);
    }

    @Override
    public LokerQueryType getQueryType() {
        return LokerQueryType.SHARE_FRIENDS_UI;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.loker_share_to_friends);
        actionBarHelper.showBackButton();
    }

    @Override
    protected void initViews() {
        snsFactory = new SnsFactory(getActivity());
        channelContainer = (LinearLayout) ViewFinder.findView(getView(), R.id.layout_share_invite_code);
        addChannelViews();
    }

    @Override
    protected boolean isShowProgress() {
        return false;
    }

    private void addChannelViews() {
        for (int i = 0; i < channelNames.length; i++) {
            int textId = channelNames[i];
            // Inflating with a null parent means the layout_ attributes on the row's root are not
            // applied.
            View channelView = LayoutInflater.from(this.context).inflate(R.layout.fragment_friend_add_channel, null);
            TextView tv = (TextView) channelView.findViewById(R.id.channel_tv_name);
            ImageView iv = (ImageView) channelView.findViewById(R.id.channel_iv_icon);
            tv.setText(textId);
            // setTextSize with a bare number uses scaled pixels, so this is 17sp.
            tv.setTextSize(17);
            iv.setImageResource(channelIcons[i]);
            // the string resource id doubles as the view id so the click listener can tell channels apart
            channelView.setId(textId);
            channelView.setOnClickListener(this.channelClickListener);
            channelContainer.addView(channelView);
        }
    }

    final ShareObject buildShareObject() {
        Account account = AccountManager.getCurrentAccount();
        // Nothing here checks for null: the "inviteConfigForAndroid" param must parse to a
        // ConfigInvite, and a current account must exist.
        String inviteConfig = AppContext.getInstance().getConfigParam("inviteConfigForAndroid");
        ConfigInvite configInvite = ConfigInvite.fromJson(inviteConfig, ConfigInvite.class);
        // The account id is appended directly to the configured URL, so a base of "A" and an id of
        // "7" give "A7". The description is the content text followed by that same URL.
        String url = configInvite.getUrl() + account.getId();
        ShareObject shareObject = new ShareObject();
        shareObject.setTitle(configInvite.getTitle());
        shareObject.setDescription(configInvite.getContent() + url);
        shareObject.setUrl(url);
        return shareObject;
    }

}
