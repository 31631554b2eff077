/*
 * Shows the user's phone contacts, each with a platform entry, in an indexed list. ContactAdapter
 * reports taps back through the three ContactActionListener callbacks. A follow tap goes to the
 * presenter. An invite tap sends an SMS built from the "inviteConfigForAndroid" config. A profile
 * tap opens the home page if the contact has a linked user, and falls back to an invite otherwise.
 * Data arrives through showPlatforms and showUser.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.ConfigInvite;
import com.sellatec.max.app.entity.ContactPlatform;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.adapter.ContactActionListener;
import com.sellatec.max.app.view.adapter.ContactAdapter;
import com.sellatec.max.app.view.ui.ContactView;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.widget.citylist.widget.CityItem;
import com.sellatec.max.app.view.widget.citylist.widget.ContactListViewImpl;

import java.util.ArrayList;
import java.util.List;

public class ContactListFragment extends BaseUserFragment implements
        ContactActionListener, ContactView {


    private ContactListViewImpl contactListView;
    /**
     * Filled only when it is empty, by showPlatforms.
     */
    private List<CityItem> contacts = new ArrayList<CityItem>();
    private ContactAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_friend_list, container,
                false);
    }


    @Override
    public UserQueryType getQueryType() {
        return UserQueryType.CONTACT_LIST_UI;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.contact_list);
        actionBarHelper.showBackButton();
    }

    @Override
    protected void initViews() {

        contactListView = (ContactListViewImpl) getView().findViewById(
                R.id.listview);
        contactListView.setFastScrollEnabled(true);
        adapter = this.createAdapter(contacts);
        contactListView.setAdapter(adapter);

    }

    private ContactAdapter createAdapter(List<CityItem> list) {
        return new ContactAdapter(context, R.layout.list_contact_item, list,this);
    }

    @Override
    public void onFollowClick(ContactPlatform platform) {
        getPresenter().followUser(platform.getInfo());
    }

    @Override
    public void onInviteClick(ContactPlatform platform) {
        // The config parameter must be valid JSON for ConfigInvite, and a current account must
        // exist. The SMS text is title, content, url and account id joined with no separators.
        ConfigInvite configInvite = JSON.parseObject(AppContext.getInstance().getConfigParam("inviteConfigForAndroid"), ConfigInvite.class);
        String inviteText=configInvite.getTitle()+configInvite.getContent()+configInvite.getUrl()+ AccountManager.getCurrentAccount().getId();
        SystemUtils.sendSms(context,inviteText,platform.getPhone());
    }

    @Override
    public void onProfileClick(ContactPlatform platform) {
        // A null platform is ignored. A contact with no linked user info is sent an invite instead
        // of opening a page.
        if(platform!=null){

            if(platform.getInfo()!=null){
                getNavigator().openHomePage(platform.getInfo().getId());

            }else{
                onInviteClick(platform);
            }
        }

    }


    @Override
    public void showUser(User user) {

        // Only redraws the list. The passed user is not stored here.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showPlatforms(List<ContactPlatform> platforms) {
        if (this.isProgressShowing()) {
            this.hideProgress();
        }
        // The first call with a non-empty list fills contacts and installs a new adapter. Later
        // calls ignore the passed list and only redraw. An empty first list leaves contacts empty,
        // so the next call fills it.
        if (this.contacts.size() == 0) {
            this.contacts.addAll(platforms);
            adapter = this.createAdapter(contacts);
            contactListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();

        }
    }



}
