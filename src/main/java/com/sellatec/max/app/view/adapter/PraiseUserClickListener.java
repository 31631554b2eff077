/*
 * Opens the home page of the user whose avatar was tapped in a praise row, through the adapter's
 * fragment navigator.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.User;

class PraiseUserClickListener implements View.OnClickListener{
    final PraiseUserAdapter adapter;
    final User user;

    PraiseUserClickListener(PraiseUserAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.getNavigator().openHomePage(user.getId());
    }
}
