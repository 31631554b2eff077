/*
 * Shows a timeline of running records with month header, day and time, distance, duration and
 * average pace, inflating a new row each time. Taps and long presses go through
 * RunningClickListener and RunningLongClickListener to the RunningActionListener supplied at
 * construction.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avoscloud.leanchatlib.model.Running;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DateUtil;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.view.widget.TimeLineMarker;

import java.util.List;

public class RunningHistoryAdapter extends BaseListAdapter<Running> {
    /**
     * Read by both row listeners.
     */
    RunningActionListener listener;

    public RunningHistoryAdapter(Context context, List<Running> items, RunningActionListener listener) {
        super(context,items);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.running_history_item, null);
        TextView tv_month = ViewFinder.findView(convertView, R.id.tv_month);
        TextView tv_day = ViewFinder.findView(convertView, R.id.tv_date);
        TextView tv_distance = ViewFinder.findView(convertView, R.id.tv_distance);
        TextView tv_timespan = ViewFinder.findView(convertView, R.id.tv_timespan);
        TextView tv_pace = ViewFinder.findView(convertView, R.id.tv_pace);
        TimeLineMarker timelineMarker = ViewFinder.findView(convertView, R.id.timeline);

        Running item = items.get(position);
        int month  = DateUtil.getMonth(DateUtil.parseDateTime(item.getTime()));
        // The month header shows on the first row and wherever the month differs from the previous
        // item's: records from March, March, April show, hide, show.
        if (position ==0) {
            tv_month.setVisibility(View.VISIBLE);
        }else{
            int lastmonth = DateUtil.getMonth(DateUtil.parseDateTime(items.get(position-1).getTime()));
            if (lastmonth == month) {
                tv_month.setVisibility(View.GONE);
            }else{
                tv_month.setVisibility(View.VISIBLE);
            }
        }
        LogUtils.logError(" month = "+month);
        tv_month.setText(DateUtil.formatDate(DateUtil.parseDateTime(item.getTime()), "MM月"));
        tv_day.setText(DateUtil.formatDate(DateUtil.parseDateTime(item.getTime()), "dd日 HH:mm"));
        // Distance is divided by 1000 before formatting, so a stored 5230 reaches formatFloat as
        // 5.23.
        tv_distance.setText(ImageUtils.formatFloat(item.getDistance() / 1000.0F));
        tv_timespan.setText(DateUtil.formatDuration((int) item.getTimespan()));
        // Records without pace info show the literal 0 instead of a formatted pace.
        tv_pace.setText(item.getPaceInfo() != null ? DateUtil.formatPace((int) item.getPaceInfo().getAveragePace()) : "0");
        // The last row drops the timeline's end line so the line stops at the final record.
        if (position == items.size() - 1) {
            timelineMarker.setEndLine(null);
        }
        convertView.setOnClickListener(new RunningClickListener(this, item));
        convertView.setOnLongClickListener(new RunningLongClickListener(this, item));
        return convertView;
    }
}
