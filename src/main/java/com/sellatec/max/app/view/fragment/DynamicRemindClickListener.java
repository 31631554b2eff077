package com.sellatec.max.app.view.fragment;

import android.view.View;

class DynamicRemindClickListener implements View.OnClickListener {
    final DynamicCreateFragment dynamicFragment;

    DynamicRemindClickListener(DynamicCreateFragment f) {
        dynamicFragment = f;
    }

    @Override
    public void onClick(View view) {
        // Request code 10 identifies this result when it comes back to the fragment.
        dynamicFragment.getRouter().startForResult(dynamicFragment,
                "value_REMIND",
                10);
    }
}
