/*
 * Sends the follow request through the fragment's presenter, then detaches itself from the button
 * so repeated taps don't send it again. The label changes only when getView rebinds the row.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;
import android.widget.Button;

import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.view.ui.callback.CityListHost;

class PraiseFollowClickListener implements View.OnClickListener {
    final PraiseAdapter adapter;
    final User user;
    final Button button;

    PraiseFollowClickListener(PraiseAdapter adapter, User user, Button button) {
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
