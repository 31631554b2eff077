/*
 * Links a fragment to a presenter-side UiManager. In onResume the fragment attaches itself to the
 * provider returned by getDataProvider, and in onPause it detaches. Whatever object the provider
 * delivers through showResult is kept and returned by getPresenter. While the shared progress
 * layout is showing, errors replace it with a message and a retry button; otherwise they appear as
 * toasts. Update info opens a dialog only for update types 1 and 2.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.UpdateInfo;
import com.sellatec.max.app.presenter.UiManager;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.ui.BaseView;

public abstract class BaseMaxFragment<UC, T extends UiManager> extends BaseFragment implements
        BaseView<UC> {
    /**
     * Null until the first showResult call.
     */
    private UC data;
    /**
     * Retry handler passed to the error state of the progress layout.
     */
    private View.OnClickListener clickListener = new BaseMaxRetryClickListener(this);

    @Override
    public boolean isAttached() {
        return false;
    }

    @Override
    public int getPageCode() {
        // Page size for every list request. hasMore also relies on it when the items are not a
        // FlowResult.
        return 20;
    }

    protected abstract T getDataProvider();

    public final UC getPresenter() {
        return data;
    }

    @Override
    public void showUpdate(UpdateInfo info) {
        switch (info.getUpdatedType()) {
            // Types 1 and 2 both open the update dialog; every other type is ignored.
            case 1:
            case 2:
                DialogUtils.showUpdateDialog(getActivity(), info);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(ApiException e) {
        // While progress is showing, the error replaces the spinner inside the layout; otherwise
        // content is already visible, so a toast is used.
        if (isProgressShowing()) {
            showError(getErrorMessage(e));
        }else{
            DialogUtils.showToast(context, getErrorMessage(e));
        }
    }

    /**
     * Subclasses can override this to map an ApiException to their own text; by default it is the
     * exception message.
     */
    protected String getErrorMessage(ApiException e) {
        return e.getMessage();
    }

    public void showError(String errorMsg) {
        if (progressLayout.isInProgress()) {
            // A null message falls back to the generic error_api_run string. If no progress is
            // showing, nothing is displayed.
            if (errorMsg == null) {
                progressLayout.showError(getString(R.string.error_api_run), clickListener);
            } else {
                progressLayout.showError(errorMsg, clickListener);
            }
        }
    }

    public boolean isProgressShowing() {
        return progressLayout.isInProgress();
    }

    @Override
    public void showResult(UC data) {
        this.data = data;
    }

    public void hideProgress() {
        if (progressLayout.isInProgress()) {
            progressLayout.showContent();
        }
    }

    @Override
    public void onPause() {
        // Paired with attachView in onResume, so this view is attached only between resume and
        // pause.
        getDataProvider().detachView(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDataProvider().attachView(this);
    }
}
