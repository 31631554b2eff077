/*
 * Handles the rename screen's confirm button: it reads the input field and passes a valid name to
 * the fragment's presenter.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.EditText;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;

/**
 * Renames the current conversation to the trimmed input; an empty name is refused. The presenter
 * answers through ChatEditFragment.showConversation.
 */
class ConfirmListener implements View.OnClickListener {

    final ChatEditFragment fragment;

    ConfirmListener(ChatEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getView is used directly, so the click must come while the fragment's view exists.
        String name = ((EditText) fragment.getView().findViewById(R.id.et_input)).getText().toString().trim();
        if (name.length() == 0) {
            DialogUtils.showToast(fragment.getActivity(), R.string.name_not_null);
            return;
        }
        // Only the editGroupName type acts on the name; for any other type a valid name does
        // nothing.
        if (fragment.type.equals("editGroupName")) {
            fragment.getPresenter().renameGroup(name);
        }
    }
}
