/*
 * Lists the splits of a run, one row each with its number, time, pace and a signed sub-pace value,
 * recycling row views.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avoscloud.leanchatlib.model.RunningPaceInfo;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DateUtil;
import com.sellatec.max.app.util.LogUtils;

import java.util.List;

public class RunningPaceAdapter extends BaseListAdapter<RunningPaceInfo> {
    public RunningPaceAdapter(Context context, List<RunningPaceInfo> items) {
        super(context, items);

    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.running_pace_item, null);
        }
        TextView tv_num = ViewFinder.findView(convertView, R.id.tv_num);
        TextView tv_timespan = ViewFinder.findView(convertView, R.id.tv_timespan);
        TextView tv_pace = ViewFinder.findView(convertView, R.id.tv_pace);
        TextView tv_sub_pace = ViewFinder.findView(convertView, R.id.tv_sub_pace);

        // Rows are numbered from 1.
        tv_num.setText(String.valueOf(position + 1));
        tv_timespan.setText(DateUtil.formatMinutes((int) items.get(position).getTimespan()));
        tv_pace.setText(DateUtil.formatPace((int) items.get(position).getPace()));

        LogUtils.logError("pace     = " + items.get(position).getPace() + " distance = " + items.get(position).getDistance() + " timespan = " + items.get(position).getTimespan());

        // The sub-pace time is truncated to an int to choose the sign: 12.7 gives 12 and a plus in
        // one colour, -3.2 gives -3 and a minus in another, while anything between -1 and 1
        // truncates to 0 and takes neither branch.
        int et = (int) items.get(position).getSubPaceTime();
        if (et > 0) {
            tv_sub_pace.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_f65e45));
            tv_sub_pace.setVisibility(View.VISIBLE);
            // Math.abs strips the sign before formatting because the prefix already carries it.
            tv_sub_pace.setText("+" + DateUtil.formatPace((int) Math.abs(items.get(position).getSubPaceTime())));
        } else if (et < 0) {
            tv_sub_pace.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_5abef3));
            tv_sub_pace.setVisibility(View.VISIBLE);
            tv_sub_pace.setText("-" + DateUtil.formatPace((int) Math.abs(items.get(position).getSubPaceTime())));
        }
        // The first split always hides the value with INVISIBLE, which keeps its space in the row
        // layout.
        if (position == 0) {
            tv_sub_pace.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
