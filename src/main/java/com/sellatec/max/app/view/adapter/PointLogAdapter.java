/*
 * Lists point log entries, and each row shows the entry's memo, creation time and a signed,
 * colored point amount. A new row layout is inflated for every position, and the divider under
 * each row is set explicitly, hidden on the last one.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.PointLog;
import com.sellatec.max.app.view.fragment.BaseUserListFragment;

/**
 * 积分接收和发放积分
 */

public class PointLogAdapter extends BaseListAdapter<PointLog> {
    private BaseUserListFragment fragment;

    public PointLogAdapter(Context context, BaseUserListFragment fragment) {
        super(context);
        this.fragment =fragment;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PointLog pointLog = items.get(position);

        View contentView = inflater.inflate(R.layout.fragment_my_integral_item, parent, false);
        TextView tvDesc = ViewFinder.findView(contentView, R.id.tv_pointLog_title);
        TextView tv_pointLog_time = ViewFinder.findView(contentView, R.id.tv_pointLog_time);
        TextView tvPoints = ViewFinder.findView(contentView, R.id.tv_pointLog_points);
        View deliverDivider = ViewFinder.findView(contentView, R.id.tv_pointLog_divider);


        // A null or empty memo or time is shown as blank text.
        tvDesc.setText(TextUtils.isEmpty(pointLog.getMemo()) ? "" : pointLog.getMemo());
        tv_pointLog_time.setText(TextUtils.isEmpty(pointLog.getCreatedAt()) ? "" : pointLog.getCreatedAt());

        // Flag "D" shows the amount with a plus sign in one color, and flag "C" shows it with a
        // minus sign in another; for example, 50 points with flag C shows as -50. Any other flag
        // leaves the amount view as inflated. The flag must not be null, since equals is called on
        // it directly.
        if (pointLog.getFlag().equals("D")) {
            tvPoints.setText("+" + pointLog.getPoints());
            tvPoints.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_0C9FF7));
        } else if (pointLog.getFlag().equals("C")) {
            tvPoints.setText("-" + pointLog.getPoints());
            tvPoints.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_f95530));
        }
        // Every row except the last shows its divider; with 4 entries, only position 3 hides it.
        if (position == items.size() - 1) {
            deliverDivider.setVisibility(View.GONE);
        } else {
            deliverDivider.setVisibility(View.VISIBLE);
        }

        return contentView;
    }

}
