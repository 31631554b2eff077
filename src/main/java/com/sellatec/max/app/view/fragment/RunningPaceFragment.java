/*
 * Shows the per-kilometre pace rows of one run in a ListView. newInstance stores the RunningPace
 * in the arguments as a Serializable, onCreate reads it back, and initViews hands its getPaceInfo
 * list to RunningPaceAdapter. Because the run lives in the arguments, it is still there when the
 * fragment is recreated.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.avoscloud.leanchatlib.model.RunningPace;
import com.sellatec.max.app.R;
import com.sellatec.max.app.view.adapter.RunningPaceAdapter;

/**
 * 配速: one row per whole kilometre of a run.
 */
public class RunningPaceFragment extends BaseFragment {

    private RunningPace runningPace;

    public static RunningPaceFragment newInstance(RunningPace runningPace) {
        RunningPaceFragment fragment = new RunningPaceFragment();
        Bundle args = new Bundle();
        // The key must match the one onCreate reads.
        args.putSerializable("running", runningPace);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the fragment to have been made through newInstance; without arguments,
        // getArguments gives null.
        runningPace = (RunningPace) getArguments().getSerializable("running");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_running_pace, container, false);
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.running_pace);
        actionBarHelper.showBackButton();
    }

    @Override
    protected void initViews() {
        ListView listView = (ListView) getView().findViewById(R.id.list_running_pace);
        listView.setAdapter(new RunningPaceAdapter(getActivity(), runningPace.getPaceInfo()));
    }
}
