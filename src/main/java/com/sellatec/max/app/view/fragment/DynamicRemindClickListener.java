package com.sellatec.max.app.view.fragment;

import android.view.View;

class DynamicRemindClickListener implements View.OnClickListener {
    final DynamicCreateFragment dynamicFragment;

    DynamicRemindClickListener(DynamicCreateFragment f) {
        dynamicFragment = f;
    }

    @Override
    public void onClick(View view) {
        // At most 10 friends can be picked; the result comes back under request code 10.
        dynamicFragment.getNavigator().pickChatInvitees(dynamicFragment,
                "value_REMIND",
                10);
    }
}
