/*
 * Lists saved drafts and lets the user open, delete or resend them, through DraftsAdapter
 * callbacks. Opening or resending first stores the draft on the presenter as the current draft.
 * Deleting asks for confirmation in a two-button dialog. The presenter reports progress through
 * showLoading, hideLoading and showEmpty, which map to header status displays. A resend state of 9
 * blocks further resends.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.DraftsActivity;
import com.sellatec.max.app.entity.DraftsStatus;
import com.sellatec.max.app.entity.db.Drafts;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ItemSelectListener;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.DraftsActionListener;
import com.sellatec.max.app.view.adapter.DraftsAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.DraftsView;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.widget.HeaderLayout;

import java.util.List;

/**
 * 草稿列表
 */
public class DraftsFragment extends BaseUserListFragment<Drafts> implements
        DraftsActionListener, DraftsView {

    /**
     * Built once in the constructor and handed to the header's failed and success displays.
     */
    private ItemSelectListener retryListener = null;

    public DraftsFragment() {
        super();
        retryListener = new DraftsSyncListener(this);
    }

	@Override
	protected int getListViewId() {
		return R.id.xlistview;
	}

	@Override
	public void onOpenDraft(Drafts draft) {
		// 查看草稿
        getPresenter().setCurrentDraft(draft);
		// If parsing gives null, both the status and tripId stay null and are still passed on.
		DraftsStatus draftStatus = DraftsStatus.parseDBJson(draft
				.getJsonText());
		String tripId = null;
		if (draftStatus != null) {
			tripId = draftStatus.getTopic();
		}
		getNavigator().openDynamicCreate(draftStatus, tripId);
	}


    @Override
    public void onDeleteDraft(Drafts draft) {
        String title = getString(R.string.drafts_delete_title);
        String hint = getString(R.string.drafts_delete_hint);

        // Nothing is deleted until the user confirms. DraftDeleteListener holds the draft to
        // delete.
        DialogUtils.showTwoButtonDialog(this.getActivity(), title, hint,
                new DraftDeleteListener(this, draft), new DraftsCancelListener(this));
    }

    /**
     * While the host's draft resend state is 9, a toast is shown and nothing is resent, so a resend
     * cannot start twice. The draft is set on the host before resendDraft is called.
     */
    @Override
    public void onRetryDraft(Drafts draft) {
        if (getPresenter().getDraftResendState() == 9) {
            DialogUtils.showToast(context, "正在重发中，请不要重复操作...");
        } else {
            // 重新发送草稿
            getPresenter().setCurrentDraft(draft);
            getPresenter().resendDraft(draft);
        }
    }

    @Override
    public void onRetryActivity(Drafts draft) {
        // Uses the same state-9 guard as onRetryDraft. Here the draft is resent as an activity.
        if (getPresenter().getDraftResendState() == 9) {
            DialogUtils.showToast(context, "正在重发中，请不要重复操作...");
        } else {
            // 重新发送活动
            getPresenter().setCurrentDraft(draft);
            getPresenter().resendActivity(draft);
        }
    }

	@Override
	public void onOpenActivity(Drafts draft) {
		// 查看草稿活动
        getPresenter().setCurrentDraft(draft);
        // The draft JSON is parsed into an activity before the create screen opens. The false flag
        // is passed through unchanged.
        getNavigator().openTravelCreate(DraftsActivity.toActivity(DraftsActivity.parseDBJson(
                draft.getJsonText())), false);
	}

	@Override
	protected BaseListAdapter createAdapter() {
		return new DraftsAdapter(this.getActivity(), this);
	}

	@Override
	public UserQueryType getQueryType() {
		return UserQueryType.DRAFTS_UI;
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.drafts);
		actionBarHelper.showBackButton();
        // Adds a text button on the right of the header, handled by DraftsDeleteClickListener.
        header.addTextButton(
                getString(R.string.drafts_delete),
                new DraftsDeleteClickListener(this),
                HeaderLayout.LeftOrRight.RIGHT);
	}

    @Override
    protected void initViews() {
        // listView exists once super.initViews() returns. Pull-to-refresh and
        // load-more are set up after that.
        super.initViews();
        // listView only exists after super.initViews returns, so both calls must come after it.
        listView.enableRefresh();
        listView.setPullLoadEnable(this);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.drafts_list, container, false);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected View getEmptyView() {
		return ViewFinder.findView(getView(), R.id.layout_empty);
	}

	@Override
    public void showDrafts(List<Drafts> drafts) {
        // The base class showData fills the adapter and handles the empty view.
        showData(drafts);
    }

    @Override
    public void showLoading() {
        // Code 11 is shown with the retry listener.
        header.showCreateFailed(11, retryListener);
    }

    @Override
    public void hideLoading() {
        // Code 9 is shown. This is the same value onRetryDraft and onRetryActivity check on the
        // presenter.
        header.showCreating(9);
    }
    @Override
    public void showEmpty() {
        // Code 10 is shown with the retry listener.
        header.showCreateSuccess(10, retryListener);
    }

}
