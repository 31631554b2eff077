/*
 * Lists the current user's stored runs, rebuilding the ListView's adapter from RunningTable on
 * every resume and on every showContent call from the presenter. Each row gets a
 * RunningHistoryItemListener that holds this fragment. Both presenter answers, success or failure,
 * clear deletingRunning before doing anything else.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.avoscloud.leanchatlib.db.RunningTable;
import com.avoscloud.leanchatlib.model.Running;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.adapter.RunningHistoryAdapter;
import com.sellatec.max.app.view.ui.LokerQueryType;
import com.sellatec.max.app.view.ui.LokerStateView;

/**
 * 跑步历史: the runs kept in RunningTable, newest first. A long press deletes one through the
 * presenter, which answers with showContent or showFailure.
 */
public class RunningHistoryFragment extends BaseLokerFragment implements LokerStateView {

    /**
     * Found in initViews; showContent uses it directly, so it must be found before the first
     * resume.
     */
    private ListView listView;

    /**
     * Cleared whenever the presenter answers, so no run stays marked after a delete finishes or
     * fails.
     */
    Running deletingRunning;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_running_history, container, false);
    }

    @Override
    public LokerQueryType getQueryType() {
        return LokerQueryType.RUNNING_HISTORY_UI;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.running_history);
        actionBarHelper.showBackButton();
    }

    @Override
    protected void initViews() {
        listView = (ListView) getView().findViewById(R.id.list_running_history);
    }

    /**
     * Read again on every resume, so runs saved meanwhile show.
     */
    @Override
    public void onResume() {
        super.onResume();
        showContent();
    }

    /**
     * The runs as the table holds them now: after a delete, and after a sync with the server.
     */
    @Override
    public void showContent() {
        deletingRunning = null;
        // The whole list is read again and a fresh adapter replaces the old one, so the rows match
        // the table without tracking single removals.
        listView.setAdapter(new RunningHistoryAdapter(getActivity(), RunningTable.getCurrentUserInstance().selectRunnings(),
                new RunningHistoryItemListener(this)));
    }

    @Override
    public void showFailure() {
        // Only a toast is shown; the list keeps its current rows.
        deletingRunning = null;
        DialogUtils.showToast(getActivity(), R.string.running_history_delete_failure);
    }
}
