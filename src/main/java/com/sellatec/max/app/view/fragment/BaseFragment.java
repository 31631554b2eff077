/*
 * Base class for every fragment hosted in a BaseActivity. On attach it requires the activity to
 * implement FragmentSelectionListener, and on each start it reports itself to the activity as the
 * selected fragment. Once the activity is created, it borrows the activity's context, header and
 * progress layout, then runs the initHeader and initViews hooks. After that it may show the
 * progress overlay and registers a touch listener, which onDestroy removes. Subclasses change
 * behaviour by overriding needsLogin, isShowProgress, isPageVisible and onBackPressed.
 */
package com.sellatec.max.app.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sellatec.max.app.view.MainTab;
import com.sellatec.max.app.view.PageNavigator;
import com.sellatec.max.app.view.activity.BaseActivity;
import com.sellatec.max.app.view.activity.MotionEventListener;
import com.sellatec.max.app.view.widget.HeaderLayout;
import com.sellatec.max.app.view.widget.ProgressLayout;

public abstract class BaseFragment extends Fragment {

    /**
     * Created together with the fragment, so the same instance is both registered and
     * unregistered.
     */
    private MotionEventListener touchListener = new FragmentTouchListener(this);
    private FragmentSelectionListener listener;
    protected Context context;
    protected HeaderLayout header;
    protected ActionBarHelper actionBarHelper;
    protected ProgressLayout progressLayout;

    @Override
    public void onAttach(Activity ctx) {
        super.onAttach(ctx);

        // A host that does not implement the interface fails here, at attach time, with a message
        // naming the activity, rather than later in onStart.
        try {
            listener = (FragmentSelectionListener) ctx;
        } catch (ClassCastException e) {
            throw new ClassCastException(ctx.toString()
                    + " must implement OnFragmentListener");
        }
    }

    @Override
    public void onDestroy() {
        ((BaseActivity) getActivity()).unRegisterMyTouchListener(touchListener);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment keeps no reference to its old activity; onStart depends
        // on onAttach having set it again.
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        listener.setSelectedFragment(this);
    }

    /**
     * 要求login时, return true
     */
    public boolean needsLogin() {
        return false;
    }

    public void switchToLokerTab() {
        saveMainTab(MainTab.LOKER);
    }

    private void saveMainTab(MainTab tab) {
        // The index is sent as a string, e.g. a tab with index 2 goes under MainTabIdx as "2",
        // and openMain parses it back and starts MainActivity on that tab.
        getNavigator().openMain("MainTabIdx", "" + tab.getIdx());
    }

    public PageNavigator getNavigator() {
        return ((BaseActivity) getActivity()).getPageNavigator();
    }

    protected boolean isShowProgress() {
        return true;
    }

    public boolean isPageVisible() {
        return true;
    }

    /**
     * The host calls this on back first; return true when the press is handled here.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        BaseActivity ctx = (BaseActivity) getActivity();
        this.context = ctx;

        // The header and progress layout belong to the activity, so every fragment in the same
        // activity shares them.
        this.header = ctx.getHeaderLayout();
        this.actionBarHelper = new ActionBarHelper(header);
        this.progressLayout = ctx.getProgressLayout();
        // Both hooks run after context, header and progressLayout are assigned, so subclasses can
        // use all three.
        initHeader();
        initViews();

        // A progress state left over from an earlier page is cleared first. Progress then
        // reappears only if the activity and this fragment both ask for it.
        if (progressLayout.isInProgress()) {
            progressLayout.showContent();
        }

        if (ctx.showProgressOnInited() && isShowProgress()) {
            progressLayout.showProgressExcept(((BaseActivity) getActivity()).getProgressSkipIds());
        }
        ((BaseActivity) getActivity()).registerMyTouchListener(touchListener);
    }

    protected void initViews() {
    }

    protected void initHeader() {
    }
}
