/*
 * Menu for the Loker tab. Each row gets its own click listener that holds this fragment, and the
 * new mark on the unread row is shown or hidden once, when the views are set up. Nothing is loaded
 * from the network here, and isShowProgress returns false.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.PrefsUtils;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.LokerMainView;
import com.sellatec.max.app.view.ui.LokerQueryType;

import de.greenrobot.event.EventBus;

/**
 * The Loker tab: scan, search, help, earn points, and an entry marked new until it is first
 * clicked (the "lokerUnRead" preference, which also drives the tab's badge in MainActivity).
 */
public class LokerFragment extends BaseLokerFragment implements LokerMainView {

    /**
     * Set by LokerUnreadClickListener when it posts the badge change.
     */
    EventBus eventBus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loker, container, false);
    }

    @Override
    public LokerQueryType getQueryType() {
        return LokerQueryType.LOKER_UI;
    }

    @Override
    protected boolean isShowProgress() {
        return false;
    }

    @Override
    protected void initHeader() {
        // Title only; no back button is added, unlike the pushed screens in this package.
        actionBarHelper.setTitle(R.string.main_tab_loker);
    }

    @Override
    protected void initViews() {
        // Each listener is built with this fragment and does its work through it.
        ViewFinder.findView(getView(), R.id.layout_loker_scan).setOnClickListener(new LokerScanClickListener(this));
        ViewFinder.findView(getView(), R.id.layout_loker_search).setOnClickListener(new LokerSearchClickListener(this));
        ViewFinder.findView(getView(), R.id.layout_loker_unread).setOnClickListener(new LokerUnreadClickListener(this));
        ViewFinder.findView(getView(), R.id.layout_loker_settle).setOnClickListener(new LokerSettleClickListener(this));
        ViewFinder.findView(getView(), R.id.layout_loker_help).setOnClickListener(new LokerHelpClickListener(this));
        // Once the entry has been clicked, its new mark stays hidden.
        if ((Boolean) PrefsUtils.getPref(getActivity(), "lokerUnRead", false)) {
            // GONE rather than INVISIBLE, so the hidden mark takes no space in the row.
            ViewFinder.findView(getView(), R.id.tv_new).setVisibility(View.GONE);
        }
    }
}
