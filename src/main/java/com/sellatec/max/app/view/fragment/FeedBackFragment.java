/*
 * Submits user feedback. The submit button reads a text field. Empty text shows a prompt toast.
 * Any other text is added as a comment to the default thread of the avoscloud FeedbackAgent and
 * synced, and the result goes to a callback that holds this fragment.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.avos.avoscloud.feedback.Comment;
import com.avos.avoscloud.feedback.FeedbackAgent;
import com.avos.avoscloud.feedback.FeedbackThread;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.ui.UserParamsView;
import com.sellatec.max.app.view.ui.UserQueryType;

import java.util.Map;

/**
 * 反馈界面
 *
 */
public class FeedBackFragment extends BaseUserFragment implements View.OnClickListener, UserParamsView {
    @Override
    public void showParams(Map<String, Object> params) {

    }

    @Override
    public UserQueryType getQueryType() {
        return UserQueryType.HOME_FEED_BACK_UI;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.home_idea);
        actionBarHelper.showBackButton();
    }

    @Override
    protected void initViews() {
        // Only the submit button is wired, and onClick handles only that id.
        getView().findViewById(R.id.bt_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                // The text comes from the field with id phone_number. toString on the text never
                // gives null here, so only empty input leads to the prompt.
                String content = ((EditText)getView().findViewById(R.id.phone_number)).getText().toString();
                if (content == null || content.equals("")) {
                    DialogUtils.showToast(getActivity(), getResources().getString(R.string.please_submit_idea));
                } else {
                    // A new agent is created on each submit. The comment is added to the default
                    // thread and then synced to the server.
                    FeedbackAgent agent = new FeedbackAgent(getActivity());
                    FeedbackThread thread = agent.getDefaultThread();
                    Comment comment = new Comment(content);
                    thread.add(comment);
                    thread.sync(new FeedBackSyncCallback(this));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feed_back, container, false);
    }
}
