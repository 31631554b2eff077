package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;


class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final DeleteGroupClickListener owner;

    ConfirmDeleteListener(DeleteGroupClickListener owner) {
        this.owner = owner;
    }

    /**
     * Reached only from the confirmation dialog; it quits the group whatever button index is
     * passed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.getPresenter().quitGroup();
    }

}
