/*
 * Edits a group name: newInstance puts the title, type and old name into the arguments, and
 * onCreate reads them back. initHeader fills the input with the old name, puts the cursor at its
 * end, formats the hint with the title, and adds a confirm button whose listener gets this
 * fragment. When the presenter reports the renamed conversation through showConversation, the new
 * name goes back under "editGroupName" with RESULT_OK and the activity finishes.
 * ChatDetailFragment reads that extra.
 */
package com.sellatec.max.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.ui.ChatView;
import com.sellatec.max.app.view.ui.IMQueryType;
import com.sellatec.max.app.view.widget.HeaderLayout;

/**
 * 修改群组名称
 */
public class ChatEditFragment extends BaseIMFragment implements ChatView {

    private String title;
    private String oldName;
    /**
     * Package-visible and not read within this class.
     */
    String type;

    public static ChatEditFragment newInstance(String type, String title,String oldName) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("type", type);
        bundle.putString("oldName", oldName);

        ChatEditFragment editFragment = new ChatEditFragment();

        editFragment.setArguments(bundle);
        return editFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        title = arguments.getString("title");
        type = arguments.getString("type");
        oldName = arguments.getString("oldName");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_input, container, false);
    }

    @Override
    public void showConversation(AVIMConversation conversation) {
        DialogUtils.showToast(context, R.string.chat_detail_group_name_success);
        Intent intent = new Intent();
        // Sends the name the conversation now holds, not the text typed in, as the result.
        intent.putExtra("editGroupName", conversation.getName());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    @Override
    protected void initHeader() {
        // Runs against getView, so the layout must already be inflated when initHeader is called.
        actionBarHelper.setTitle(title);
        String hint = getResources().getString(R.string.home_input_hint);

        ((EditText) getView().findViewById(R.id.et_input)).setHint(String.format(hint, title));
        ((EditText) getView().findViewById(R.id.et_input)).setText(oldName);
        ((EditText) getView().findViewById(R.id.et_input)).setSelection(oldName.length());

        actionBarHelper.showBackButton();
        // 确定页面
        actionBarHelper.setTextButton(R.string.home_input_confirm, new ConfirmListener(this), HeaderLayout.LeftOrRight.RIGHT);
    }

    /**
     * Left empty because initHeader already sets up the only input.
     */
    @Override
    protected void initViews() {

    }

    @Override
    public IMQueryType getQueryType() {
        return IMQueryType.CHAT_EDIT_UI;
    }
}
