/*
 * Asks the fragment's presenter to follow the captured user, then drops the button's listener so
 * later taps do nothing. The label is only restyled when getView next binds that row.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;
import android.widget.Button;

import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.view.ui.callback.CityListHost;

class PartnerFollowClickListener implements View.OnClickListener {
    final PartnerAdapter adapter;
    final User user;
    final Button button;

    PartnerFollowClickListener(PartnerAdapter adapter, User user, Button button) {
        this.adapter = adapter;
        this.user = user;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.getPresenter().followUser(user);
        button.setOnClickListener(null);
    }
}
